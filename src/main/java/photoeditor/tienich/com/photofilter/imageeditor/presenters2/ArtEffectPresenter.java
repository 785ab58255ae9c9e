/*
 * Presents art-style effects. The constructor injects dependencies, then observes the repository's
 * style list with the hosting EditorActivity as lifecycle owner and sends a shuffled list to the
 * view on each change. applyArtEffect shows a progress dialog and builds a ResourceDownloader
 * whose callback either passes the result bitmap to the view or replaces the progress dialog with
 * an error dialog. It then starts the upload with the image's file path and the chosen style.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;

import dagger.Lazy;

import java.util.Collections;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.ArtStyleItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterModel;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ArtEffectView;
import photoeditor.tienich.com.photofilter.imageeditor.download.ResourceDownloader;
import photoeditor.tienich.com.photofilter.imageeditor.provider.DataRepository;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.ArtStyleRecord;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

public class ArtEffectPresenter extends MvpPresenter<ArtEffectView> {

    Lazy<List<ArtStyleItem>> artStyles;

    private DataRepository provider;
    ResourceDownloader processor;

    public ArtEffectPresenter(final Context context) {
        App.getComponent().inject(this);
        provider = new DataRepository(context);
        // The context is cast to EditorActivity to act as the lifecycle owner, so any other kind
        // of context makes this constructor throw ClassCastException.
        provider.getStyles().observe((EditorActivity) context, new Observer<List<ArtStyleRecord>>() {
            @Override
            public void onChanged(List<ArtStyleRecord> artStyleRecords) {
                Collections.shuffle(artStyleRecords);
                getViewState().setupArtEffectsAdapter(artStyleRecords);
            }
        });
    }

    public void applyArtEffect(final FilterModel filterModel, final Uri imageUri, String settings) {
        getViewState().showDialog(0, true);
        processor = new ResourceDownloader(new ResourceDownloader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                getViewState().artEffectChanged(bitmap);
                getViewState().hideLoadingDialog();
            }

            @Override
            public void onError(int errorId) {
                getViewState().hideLoadingDialog();
                getViewState().showDialog(errorId, false);
            }
        });
        Log.d("ArtEffectPresenter", "imageUri.getPath() " + imageUri.getPath());
        // processor is replaced on each call, so the presenter keeps a reference only to the
        // latest ResourceDownloader.
        processor.uploadStyle(imageUri.getPath(), filterModel.getStyle(), settings, "YOUR_API_KEY");
    }
}
