/*
 * Pairs a filter name with its ColorMatrix. The getter returns the same matrix object, so a change
 * made through it alters this item.
 */
package photoeditor.tienich.com.photofilter.imageeditor.models;

import android.graphics.ColorMatrix;

/**
 * A named colour-matrix filter.
 */
public class FilterItem {
    private final String name;
    private final ColorMatrix colorMatrix;

    public FilterItem(String name, ColorMatrix colorMatrix) {
        this.name = name;
        this.colorMatrix = colorMatrix;
    }

    public String getName() {
        return name;
    }

    public ColorMatrix getColorMatrix() {
        return colorMatrix;
    }
}
