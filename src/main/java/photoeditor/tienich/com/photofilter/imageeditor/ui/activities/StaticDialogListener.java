/*
 * Stateless click listener that forwards each dialog click to EditorActivity's static
 * onStaticDialogClick, so one shared instance serves every dialog.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.content.DialogInterface;

final class StaticDialogListener implements DialogInterface.OnClickListener {
  private static final StaticDialogListener instance = new StaticDialogListener();

  private StaticDialogListener() {
  }

  /**
   * Returns the same instance on every call, since it has no fields that could differ between
   * uses.
   */
  public static DialogInterface.OnClickListener create() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EditorActivity.onStaticDialogClick(dialog,which);
  }
}
