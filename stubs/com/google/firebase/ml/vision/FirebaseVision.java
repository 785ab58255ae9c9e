// Stand-in for ML Kit's FirebaseVision (no ML Kit here).
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;

/**
 * Entry point of the vision API: hands out face detectors.
 */
public class FirebaseVision {
    private static final FirebaseVision instance = new FirebaseVision();

    /**
     * The shared instance.
     */
    public static FirebaseVision getInstance() {
        return instance;
    }

    /**
     * A face detector with the given options.
     */
    public FirebaseVisionFaceDetector getVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        return new FirebaseVisionFaceDetector(options);
    }
}
