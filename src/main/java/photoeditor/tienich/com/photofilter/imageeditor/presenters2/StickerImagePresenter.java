/*
 * Reads a "stickers_title" string from the construction arguments. On request it loads a sticker
 * file through Picasso on a new thread and passes the bitmap to the view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.StickerListener;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

/**
 * Loads a sticker image off the main thread and passes it to getViewState().
 */
public class StickerImagePresenter extends MvpPresenter<StickerListener> {

    private String stickersTitle;

    public StickerImagePresenter(Bundle data, final Context context) {
        App.getComponent().inject(this);
        loadArguments(data);
    }

    private void loadArguments(Bundle args) {
        // args must be non-null; if the key is missing, stickersTitle stays null.
        stickersTitle = args.getString("stickers_title");
    }

    public void loadStickerImage(final Context context, final Sticker item) {
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Picasso's get() blocks until the image has loaded, which is why this runs on
                    // its own thread rather than on the caller's.
                    bitmap = Picasso.get().load(AppUtils.getFileUrl(item.getFilePath())).get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If loading throws IOException, bitmap stays null and the view still receives it,
                // so addSticker has to handle null.
                getViewState().addSticker(bitmap);
            }
        }.start();
    }
}
