/*
 * Once built, the presenter tells the view state to call downloadData(0, false). loadStickerBitmap
 * later fetches the sticker's file path through Picasso and passes the result to onFrameChanged.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.content.Context;
import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpPresenter;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.FrameView;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

/**
 * Loads a frame bitmap on a worker thread and passes it to getViewState().
 */
public class FramePresenter extends MvpPresenter<FrameView> {

    public FramePresenter() {
        App.getComponent().inject(this);
        getViewState().downloadData(0, false);
    }

    public void loadStickerBitmap(final Context context, final Sticker item) {
        // Each call gets its own thread because Picasso's blocking get() must not run on the main
        // thread. Nothing orders these threads, so two quick calls may finish in either order.
        new Thread() {
            @Override
            public void run() {

                Bitmap bitmap = null;
                try {
                    bitmap = Picasso.get().load(AppUtils.getFileUrl(item.getFilePath())).get();
                    getViewState().onFrameChanged(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }
}
