/*
 * Static helper that assigns the given font list to a FontPresenter's package-private fontFiles
 * field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

public final class FontBinder {

    public static void bindFontFiles(FontPresenter target, List<FontItem> fontFiles) {
        target.fontFiles = fontFiles;
    }
}
