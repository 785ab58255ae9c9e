// Stand-in for OpenCV's Android CameraBridgeViewBase (obfuscated as c_2) and its listener (c_2.b_2).
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A camera preview surface. There is no camera here, so it never starts and never calls its
 * listener.
 */
public class c_2 extends SurfaceView {
    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the camera; nothing runs here, so it does nothing.
     */
    public void a() {
    }

    /**
     * Listener of the camera view: told when the preview starts with its frame size, and when it
     * stops.
     */
    public interface b_2 {
        void a(int width, int height);

        void a();
    }
}
