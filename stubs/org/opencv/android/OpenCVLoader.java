// Stand-in for OpenCV's Android OpenCVLoader: loads openpnp's desktop natives.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

/**
 * Loads the OpenCV natives that the served openpnp jar carries (Linux x86_64 and ARMv8).
 */
public class OpenCVLoader {
    private static final String TAG = "OpenCVLoader";

    /**
     * Loads the natives; later calls find them loaded. Returns whether they could be loaded.
     */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "OpenCV natives could not be loaded", e);
            return false;
        }
    }

    /**
     * The asynchronous form: loads the natives and calls back at once with 0 on success, or 255
     * (init failed) when they could not be loaded. Returns true, the request being handled.
     */
    public static boolean initAsync(String version, Context context, BaseLoaderCallback callback) {
        callback.onManagerConnected(initDebug() ? 0 : 255);
        return true;
    }
}
