/*
 * Presenter for the overlay tool. It observes the overlay stickers from DataRepository and passes
 * them, with the blend modes, to the view state's setupAdapter. It also fetches one sticker's
 * bitmap on a background thread and hands it to setOverlay, and it recycles that bitmap on
 * request. The constructor injects fields, keeps the fragment and starts the sticker load.
 * stickerBitmap is written by the loader thread and cleared by releaseBitmap.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.squareup.picasso.Picasso;

import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.OverlayListener;
import photoeditor.tienich.com.photofilter.imageeditor.provider.DataRepository;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class OverlayPresenter extends MvpPresenter<OverlayListener> {

    Lazy<List<BlendModeItem>> blendModeItems;

    Bitmap stickerBitmap = null;
    /**
     * This fragment supplies the context, the category string and the activity whose lifecycle the
     * sticker observer is bound to.
     */
    MvpAppCompatFragment view;

    /**
     * Injection runs before loadStickers because the sticker callback reads blendModeItems,
     * which nothing in this class assigns.
     */
    public OverlayPresenter (MvpAppCompatFragment view) {
        App.getComponent().inject(this);
        this.view = view;

        loadStickers(false);
    }

    public void loadStickers (boolean clearCache) {

        DataRepository dataRepository = new DataRepository(view.getContext());

        // The category key is the overlay string resource in lower case. onChanged is called again
        // each time the repository's data changes, while the activity is at least started.
        dataRepository.getStickers(view.getString(R.string.overlay).toLowerCase())
                .observe(view.getActivity(), new Observer<List<StickerRecord>>() {
            @Override
            public void onChanged (List<StickerRecord> stickerList) {

                List<Sticker> listStickerReturn = new ArrayList<>();

                // Each record becomes a Sticker made of its name and its path. For example, the
                // path a/b/c.png gives the name c.png.
                for (int i = 0; i < stickerList.size(); i++) {
                    StickerRecord stickerRecord = stickerList.get(i);

                    listStickerReturn.add(new Sticker(stickerRecord.getName(), stickerRecord.getPath()));
                }

                Log.d("sticker.debug", "allSticker onChanged " + listStickerReturn.size());

                // The dagger Lazy creates the blend-mode list on the first get and returns the
                // same instance on later calls.
                getViewState().setupAdapter(listStickerReturn, blendModeItems.get());
            }
        });
    }

    public void loadStickerBitmap (final Context context, final Sticker sticker) {

        // Picasso's synchronous get() must not run on the main thread, so each call starts a new
        // thread, and setOverlay is called from that thread.
        new Thread() {
            @Override
            public void run () {

                try {
                    stickerBitmap = Picasso.get().load(AppUtils.getFileUrl(sticker.getPath())).get();
                    getViewState().setOverlay(stickerBitmap);

                } catch (IOException e) {
                    // On a failed load, setOverlay is not called and stickerBitmap keeps its
                    // earlier value.
                    e.printStackTrace();
                }
            }
        }.start();


    }

    /**
     * Recycles the last loaded bitmap unless it is already recycled, then drops the reference, so
     * a second call does nothing.
     */
    public void releaseBitmap () {
        if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
            stickerBitmap.recycle();
        }

        stickerBitmap = null;
    }
}
