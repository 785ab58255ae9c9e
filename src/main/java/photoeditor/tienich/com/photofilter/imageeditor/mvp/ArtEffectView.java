package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.FilterModel;

/**
 * ArtEffectViewState implements this interface too and fans each call out to the attached views.
 */
public interface ArtEffectView extends MvpView {
    void setupArtEffectsAdapter(List<? extends FilterModel> filters);

    void artEffectChanged(Bitmap resultBitmap);

    void showDialog(int type, boolean show);

    void hideLoadingDialog();
}
