package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;

/**
 * Writes the package-private shapes field, so it must stay in this package.
 */
public final class ShapeBinder {

    public static void bindShapes(ShapePresenter target , Lazy<List<Tool>> shapes) {
        target.shapes = shapes;
    }
}
