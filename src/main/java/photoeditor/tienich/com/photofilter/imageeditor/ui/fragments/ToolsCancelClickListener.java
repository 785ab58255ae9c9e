/*
 * Stateless dialog click handler kept as one shared instance. Every click is forwarded, with its
 * dialog and button index, to the static ToolsFragment.dismissCancelDialog.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.content.DialogInterface;

final class ToolsCancelClickListener implements DialogInterface.OnClickListener {
    private static final ToolsCancelClickListener INSTANCE = new ToolsCancelClickListener();

    private ToolsCancelClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ToolsFragment.dismissCancelDialog(dialogInterface, i);
    }
}
