// Stand-in for ML Kit's FirebaseVisionFace (obfuscated as a_2; no ML Kit here).
package com.google.firebase.d.b.d;

import android.graphics.Rect;

import java.util.Map;

/**
 * A detected face: its box, tracking id, smiling probability and landmarks by type.
 */
public class a_2 {
    private final Rect boundingBox;
    private final int trackingId;
    private final float smilingProbability;
    private final Map<Integer, d_2> landmarks;

    public a_2(Rect boundingBox, int trackingId, float smilingProbability, Map<Integer, d_2> landmarks) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        this.smilingProbability = smilingProbability;
        this.landmarks = landmarks;
    }

    /**
     * The face's bounding box (getBoundingBox).
     */
    public Rect a() {
        return boundingBox;
    }

    /**
     * The tracking id (getTrackingId).
     */
    public int b() {
        return trackingId;
    }

    /**
     * The smiling probability (getSmilingProbability).
     */
    public float c() {
        return smilingProbability;
    }

    /**
     * The landmark of the given type, or null if the face has none (getLandmark).
     */
    public d_2 a(int type) {
        return landmarks.get(type);
    }
}
