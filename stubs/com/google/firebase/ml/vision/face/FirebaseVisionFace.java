// Stand-in for ML Kit's FirebaseVisionFace (no ML Kit here).
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

import java.util.Map;

/**
 * A detected face: its box, tracking id, smiling probability and landmarks by type.
 */
public class FirebaseVisionFace {
    private final Rect boundingBox;
    private final int trackingId;
    private final float smilingProbability;
    private final Map<Integer, FirebaseVisionFaceLandmark> landmarks;

    public FirebaseVisionFace(Rect boundingBox, int trackingId, float smilingProbability, Map<Integer, FirebaseVisionFaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        this.smilingProbability = smilingProbability;
        this.landmarks = landmarks;
    }

    /**
     * The face's bounding box.
     */
    public Rect getBoundingBox() {
        return boundingBox;
    }

    /**
     * The tracking id.
     */
    public int getTrackingId() {
        return trackingId;
    }

    /**
     * The smiling probability.
     */
    public float getSmilingProbability() {
        return smilingProbability;
    }

    /**
     * The landmark of the given type, or null if the face has none.
     */
    public FirebaseVisionFaceLandmark getLandmark(int type) {
        return landmarks.get(type);
    }
}
