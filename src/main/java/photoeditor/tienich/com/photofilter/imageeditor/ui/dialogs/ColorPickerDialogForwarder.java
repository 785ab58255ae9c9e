/*
 * Passes each color chosen in the color adapter to ColorPickerDialog.onColorPicked on the one
 * dialog this forwarder was built for.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs;

import photoeditor.tienich.com.photofilter.imageeditor.adapters.ColorAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

final class ColorPickerDialogForwarder implements ColorAdapter.OnColorSelectedListener {
    private final ColorPickerDialog dialog;

    private ColorPickerDialogForwarder(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each call makes a new forwarder, so several adapters can report to the same dialog.
     */
    public static ColorAdapter.OnColorSelectedListener forDialog(ColorPickerDialog dialog) {
        return new ColorPickerDialogForwarder(dialog);
    }

    @Override
    public void onColorSelected(ColorItem color) {
        dialog.onColorPicked(color);
    }
}
