/*
 * Passes a font chosen in FontsAdapter to its FontPickerDialog, whose applyTypeface loads the
 * typeface, reports it to the listener and closes the dialog.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs;

import photoeditor.tienich.com.photofilter.imageeditor.adapters.FontsAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

final class FontPickerDialogForwarder implements FontsAdapter.OnFontSelectedListener {
    private final FontPickerDialog dialog;

    private FontPickerDialogForwarder(FontPickerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The constructor is private; each call returns a separate forwarder for the given dialog.
     */
    public static FontsAdapter.OnFontSelectedListener forDialog(FontPickerDialog dialog) {
        return new FontPickerDialogForwarder(dialog);
    }

    @Override
    public void onFontSelected(FontItem font) {
        dialog.applyTypeface(font);
    }
}
