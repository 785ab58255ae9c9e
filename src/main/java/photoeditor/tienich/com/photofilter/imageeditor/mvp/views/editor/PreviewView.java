package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import com.arellomobile.mvp.MvpView;

import android.graphics.Bitmap;

/**
 * PreviewViewMulticast wraps each of these calls in an event that repeats it on one view.
 */
public interface PreviewView extends MvpView {

    void setupImage(Bitmap bitmap);

    void onCropModeChanged(String mode);

    void dismissProgress();

    void flipImage(Bitmap bitmap);

    void createTab(int labelRes, boolean selected);
}
