// Thin name for openpnp OpenCV's Point (obfuscated as d_2).
package org.opencv.core;

/**
 * Point under the name the code uses.
 */
public class d_2 extends Point {
    public d_2() {
        super();
    }
}
