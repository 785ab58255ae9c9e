/*
 * Shared, stateless dialog click handler. All of its clicks go, with the dialog and button index,
 * to the static ToolsFragment.dismissDialog.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.content.DialogInterface;

final class ToolsDismissClickListener implements DialogInterface.OnClickListener {
    private static final ToolsDismissClickListener INSTANCE = new ToolsDismissClickListener();

    private ToolsDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ToolsFragment.dismissDialog(dialogInterface, i);
    }
}
