// Stand-in for ML Kit's FirebaseVision (obfuscated as com.google.firebase.d.b.a_2; no ML Kit here).
package com.google.firebase.d.b;

import com.google.firebase.d.b.d.b_2;
import com.google.firebase.d.b.d.c_2;

/**
 * Entry point of the vision API: hands out face detectors.
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    /**
     * The shared instance (getInstance).
     */
    public static a_2 a() {
        return instance;
    }

    /**
     * A face detector with the given options (getVisionFaceDetector).
     */
    public b_2 a(c_2 options) {
        return new b_2(options);
    }
}
