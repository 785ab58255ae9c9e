/*
 * Forwards every click on a dialog to onConfirmDialogClick of the EditorActivity captured at
 * creation, passing the dialog and the pressed button index unchanged.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
  private final EditorActivity activity;

  private ConfirmDialogListener(EditorActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new listener per call, each holding its own reference to the activity.
   */
  public static DialogInterface.OnClickListener create(EditorActivity activity) {
    return new ConfirmDialogListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onConfirmDialogClick(dialog,which);
  }
}
