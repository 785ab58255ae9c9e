// Stand-in for the GL filter library's FilterType (no registry serves it here).
package com.effects.library.helper;

/**
 * The filters FilterFactory makes.
 */
public enum FilterType {
    NONE,
    GRAYSCALE,
    SEPIA,
    INVERT
}
