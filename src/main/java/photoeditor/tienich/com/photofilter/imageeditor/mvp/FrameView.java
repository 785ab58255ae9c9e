package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import com.arellomobile.mvp.MvpView;

import android.graphics.Bitmap;

/**
 * FrameViewState implements this too and relays both calls to its attached views.
 */
public interface FrameView extends MvpView {
    void downloadData(int index, boolean progress);

    void onFrameChanged(Bitmap resultBitmap);
}
