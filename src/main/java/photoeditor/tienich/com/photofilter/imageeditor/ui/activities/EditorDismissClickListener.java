/*
 * Forwards a dialog button click to EditorActivity.onDismissClick, so one shared listener object
 * can serve any dialog that needs it.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.content.DialogInterface;

/**
 * Stateless singleton; the dialog and button index are handed unchanged to
 * EditorActivity.onDismissClick.
 */
final class EditorDismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Created eagerly when the class loads; it has no fields, so this one object can be reused for
     * every dialog.
     */
    private static final EditorDismissClickListener INSTANCE = new EditorDismissClickListener();

    private EditorDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditorActivity.onDismissClick(dialog, which);
    }
}
