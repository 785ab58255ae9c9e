package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * Each method writes one package-private field of ColorPickerPresenter, so this class must stay in
 * the same package.
 */
public final class ColorPickerBinder {
    public static void bindItems(ColorPickerPresenter target, a.a_2<List<BrushSize>> items) {
        target.items = items;
    }

    public static void bindColorItems(ColorPickerPresenter target, a.a_2<List<ColorItem>> colorItems) {
        target.colorItems = colorItems;
    }
}
