// Stand-in for ML Kit's FirebaseVisionFaceDetector (no ML Kit here).
package com.google.firebase.ml.vision.face;

/**
 * A face detector. Nothing here detects faces, so its options are not kept.
 */
public class FirebaseVisionFaceDetector {

    public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
    }
}
