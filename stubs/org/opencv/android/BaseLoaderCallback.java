// Stand-in for OpenCV's Android BaseLoaderCallback.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

/**
 * Callback of OpenCVLoader's asynchronous load. Subclasses handle status 0 (success) and hand
 * other statuses here, which only logs them.
 */
public class BaseLoaderCallback {
    public BaseLoaderCallback(Context context) {
    }

    /**
     * Called with the load status; this base handler logs a failure.
     */
    public void onManagerConnected(int status) {
        Log.e("BaseLoaderCallback", "OpenCV load failed with status " + status);
    }
}
