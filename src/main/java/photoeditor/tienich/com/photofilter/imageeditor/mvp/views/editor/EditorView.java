/*
 * Lists the calls an editor screen accepts: start editing a bitmap, show two kinds of alert
 * dialog, navigate back, and share a Uri of a given type.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import com.arellomobile.mvp.MvpView;

import android.graphics.Bitmap;
import android.net.Uri;

public interface EditorView extends MvpView {


    void startEditing(Bitmap bitmap);

    void showAlertDialog();

    void showApplicationNotExistAlertDialog(int code, String packageName);

    void navigateBack(boolean filterSaved);

    void share(Uri path, String type);
}
