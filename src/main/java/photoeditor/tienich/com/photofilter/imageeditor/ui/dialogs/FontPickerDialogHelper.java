/*
 * Sets a FontPickerDialog's package-private fonts list; if the list is empty when onCreate runs,
 * the fonts folder is read instead.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

public final class FontPickerDialogHelper {
    public static void setFonts(FontPickerDialog target, List<FontItem> value) {
        target.fonts = value;
    }
}
