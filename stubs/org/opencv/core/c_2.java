// Thin name for openpnp OpenCV's MatOfInt (obfuscated as c_2).
package org.opencv.core;

/**
 * MatOfInt under the name the code uses.
 */
public class c_2 extends MatOfInt {
    public c_2(int... values) {
        super(values);
    }
}
