// Stand-in for ML Kit's FirebaseVisionPoint (obfuscated as com.google.firebase.d.b.c.a_2).
package com.google.firebase.d.b.c;

/**
 * A point in image coordinates.
 */
public class a_2 {
    private final Float x;
    private final Float y;

    public a_2(Float x, Float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The x coordinate (getX).
     */
    public Float a() {
        return x;
    }

    /**
     * The y coordinate (getY).
     */
    public Float b() {
        return y;
    }
}
