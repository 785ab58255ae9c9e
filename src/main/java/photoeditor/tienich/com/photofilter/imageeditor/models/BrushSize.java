/*
 * Wraps one float size that never changes; the constructor accepts any value without a range
 * check.
 */
package photoeditor.tienich.com.photofilter.imageeditor.models;

/**
 * A brush size in pixels.
 */
public class BrushSize {
    private final float size;

    public BrushSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
