// Stand-in for OpenCV's Android CameraBridgeViewBase and its listener (CvCameraViewListener2,
// with only the start and stop callbacks: no frame ever comes here).
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A camera preview surface. There is no camera here, so it never starts and never calls its
 * listener.
 */
public class CameraBridgeViewBase extends SurfaceView {
    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the camera; nothing runs here, so it does nothing.
     */
    public void disableView() {
    }

    /**
     * Listener of the camera view: told when the preview starts with its frame size, and when it
     * stops.
     */
    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();
    }
}
