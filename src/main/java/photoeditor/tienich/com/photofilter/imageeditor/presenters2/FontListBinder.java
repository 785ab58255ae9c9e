package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.FilterItem;

/**
 * Writes the package-private fonts field, so it must stay in this package.
 */
public final class FontListBinder {
    public static void bindFonts(FontListPresenter target, Lazy<List<FilterItem>> fonts) {
        target.fonts = fonts;
    }
}
