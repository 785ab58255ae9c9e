/*
 * Dialog click listener that forwards each click, with its dialog and button index, to
 * onActionDialogClick of the EditorActivity given at creation.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.content.DialogInterface;

final class ActionDialogListener implements DialogInterface.OnClickListener {
  private final EditorActivity activity;

  private ActionDialogListener(EditorActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new listener bound to the given activity; the private constructor leaves
   * this as the only way to make one.
   */
  public static DialogInterface.OnClickListener create(EditorActivity activity) {
    return new ActionDialogListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onActionDialogClick(dialog,which);
  }
}
