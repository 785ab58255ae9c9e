/*
 * Forwards a dialog button click, with its dialog and button index unchanged, to
 * EditorActivity.onExitClick through one shared listener object that has no fields.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.content.DialogInterface;

final class EditorExitClickListener implements DialogInterface.OnClickListener {
    private static final EditorExitClickListener INSTANCE = new EditorExitClickListener();

    /**
     * Private, so getInstance is the only way to get the listener.
     */
    private EditorExitClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditorActivity.onExitClick(dialog, which);
    }
}
