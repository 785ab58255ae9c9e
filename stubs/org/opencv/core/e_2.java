// Thin name for openpnp OpenCV's Scalar (obfuscated as e_2).
package org.opencv.core;

/**
 * Scalar under the name the code uses.
 */
public class e_2 extends Scalar {
    public e_2(double v0, double v1, double v2, double v3) {
        super(v0, v1, v2, v3);
    }

    /**
     * A scalar with all four values set to v (Scalar.all).
     */
    public static e_2 a(double v) {
        return new e_2(v, v, v, v);
    }
}
