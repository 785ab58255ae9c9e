package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * Each method writes one package-private field of ColorPickerPresenter, so this class must stay in
 * the same package.
 */
public final class ColorPickerBinder {
    public static void bindItems(ColorPickerPresenter target, Lazy<List<BrushSize>> items) {
        target.items = items;
    }

    public static void bindColorItems(ColorPickerPresenter target, Lazy<List<ColorItem>> colorItems) {
        target.colorItems = colorItems;
    }
}
