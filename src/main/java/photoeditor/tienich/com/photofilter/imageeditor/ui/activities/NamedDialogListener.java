package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.content.DialogInterface;

/**
 * Carries a message fixed at creation and passes it first to onNamedDialogClick, followed by the
 * dialog and the button index.
 */
final class NamedDialogListener implements DialogInterface.OnClickListener {
  private final EditorActivity activity;
  private final String message;

  private NamedDialogListener(EditorActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static DialogInterface.OnClickListener create(EditorActivity activity, String message) {
    return new NamedDialogListener(activity, message);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onNamedDialogClick(message,dialog,which);
  }
}
