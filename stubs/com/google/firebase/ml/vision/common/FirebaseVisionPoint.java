// Stand-in for ML Kit's FirebaseVisionPoint.
package com.google.firebase.ml.vision.common;

/**
 * A point in image coordinates.
 */
public class FirebaseVisionPoint {
    private final Float x;
    private final Float y;

    public FirebaseVisionPoint(Float x, Float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The x coordinate.
     */
    public Float getX() {
        return x;
    }

    /**
     * The y coordinate.
     */
    public Float getY() {
        return y;
    }
}
