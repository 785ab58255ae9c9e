package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.content.DialogInterface;

/**
 * Carries the package name fixed at creation and passes it first to onNamedDialogClick,
 * followed by the dialog and the button index.
 */
final class NamedDialogListener implements DialogInterface.OnClickListener {
  private final EditorActivity activity;
  private final String packageName;

  private NamedDialogListener(EditorActivity activity, String packageName) {
    this.activity = activity;
    this.packageName = packageName;
  }

  public static DialogInterface.OnClickListener create(EditorActivity activity, String packageName) {
    return new NamedDialogListener(activity, packageName);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onNamedDialogClick(packageName,dialog,which);
  }
}
