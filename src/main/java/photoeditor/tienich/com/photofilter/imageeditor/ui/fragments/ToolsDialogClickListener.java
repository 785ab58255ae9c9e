/*
 * Dialog click handler that remembers a ToolsFragment and a target Fragment. On click it forwards
 * both, together with the dialog and button index, to the tools fragment's onUnlockConfirmed.
 * Instances are made only through create.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

final class ToolsDialogClickListener implements DialogInterface.OnClickListener {
    private final ToolsFragment toolsFragment;
    private final Fragment fragment;

    private ToolsDialogClickListener(ToolsFragment toolsFragment, Fragment fragment) {
        this.toolsFragment = toolsFragment;
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ToolsFragment toolsFragment, Fragment fragment) {
        return new ToolsDialogClickListener(toolsFragment, fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.toolsFragment.onUnlockConfirmed(this.fragment, dialogInterface, i);
    }
}
