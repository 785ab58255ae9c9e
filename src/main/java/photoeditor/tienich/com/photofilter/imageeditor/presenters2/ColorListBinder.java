/*
 * Static helper that stores a given color list in a ColorListPresenter's package-private colors
 * field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

public final class ColorListBinder {

    public static void bindColors(ColorListPresenter target, List<ColorItem> colors) {
        target.colors = colors;
    }
}
