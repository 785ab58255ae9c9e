// Stand-in for OpenCV's Android BaseLoaderCallback (obfuscated as b_2).
package org.opencv.android;

import android.content.Context;
import android.util.Log;

/**
 * Callback of f_2's asynchronous load. Subclasses handle status 0 (success) and hand other
 * statuses here, which only logs them.
 */
public class b_2 {
    public b_2(Context context) {
    }

    /**
     * Called with the load status; this base handler logs a failure.
     */
    public void a(int status) {
        Log.e("BaseLoaderCallback", "OpenCV load failed with status " + status);
    }
}
