// Thin name for openpnp OpenCV's Size (obfuscated as f_2).
package org.opencv.core;

/**
 * Size under the name the code uses.
 */
public class f_2 extends Size {
    public f_2() {
        super();
    }

    public f_2(double width, double height) {
        super(width, height);
    }
}
