/*
 * Gesture states; the tilt-shift drawing classes set only NONE, MOVE and ROTATE_AND_SCALE.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.types;

public enum TransformMode {
    NONE,
    MOVE,
    ROTATE_AND_SCALE,
    RESIZE_HEIGHT,
    RESIZE_WIDTH
}
