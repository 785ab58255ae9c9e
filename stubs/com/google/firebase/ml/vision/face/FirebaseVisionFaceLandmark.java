// Stand-in for ML Kit's FirebaseVisionFaceLandmark (no ML Kit here).
package com.google.firebase.ml.vision.face;

import com.google.firebase.ml.vision.common.FirebaseVisionPoint;

/**
 * A face landmark: its position.
 */
public class FirebaseVisionFaceLandmark {
    private final FirebaseVisionPoint position;

    public FirebaseVisionFaceLandmark(FirebaseVisionPoint position) {
        this.position = position;
    }

    /**
     * The landmark's position.
     */
    public FirebaseVisionPoint getPosition() {
        return position;
    }
}
