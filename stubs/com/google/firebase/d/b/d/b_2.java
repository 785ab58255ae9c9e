// Stand-in for ML Kit's FirebaseVisionFaceDetector (obfuscated as b_2; no ML Kit here).
package com.google.firebase.d.b.d;

/**
 * A face detector. Nothing here detects faces, so its options are not kept.
 */
public class b_2 {

    public b_2(c_2 options) {
    }
}
