// Thin name for openpnp OpenCV's MatOfFloat (obfuscated as b_2).
package org.opencv.core;

/**
 * MatOfFloat under the name the code uses.
 */
public class b_2 extends MatOfFloat {
    public b_2(float... values) {
        super(values);
    }
}
