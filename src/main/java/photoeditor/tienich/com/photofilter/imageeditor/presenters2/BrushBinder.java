package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * Each method writes one package-private field of BrushPresenter, so this class must stay in
 * the same package.
 */
public final class BrushBinder {
    public static void bindBrushSizes(BrushPresenter target, Lazy<List<BrushSize>> brushSizes) {
        target.brushSizes = brushSizes;
    }

    public static void bindColorItems(BrushPresenter target, Lazy<List<ColorItem>> colorItems) {
        target.colorItems = colorItems;
    }
}
