// Stand-in for ML Kit's FirebaseVisionFaceDetector (obfuscated as b_2; no ML Kit here).
package com.google.firebase.d.b.d;

/**
 * A face detector holding its options. Nothing here detects faces.
 */
public class b_2 {
    final c_2 options;

    public b_2(c_2 options) {
        this.options = options;
    }
}
