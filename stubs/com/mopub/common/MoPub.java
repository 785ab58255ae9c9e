// Stand-in for the MoPub ads SDK's MoPub lifecycle hooks (no ad network here).
package com.mopub.common;

import android.app.Activity;

/**
 * Activity lifecycle hooks of the ads SDK. There is no ad network here, so each does nothing.
 */
public class MoPub {

    public static void onCreate(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
