package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.OverlayListener;
import photoeditor.tienich.com.photofilter.imageeditor.provider.DataRepository;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.Sticker2;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

/**
 * Loads the overlay sticker list and decodes a chosen sticker into a bitmap for the view.
 */
public class StickerPanelPresenter extends com.a.a.f_2<OverlayListener> {

    a.a_2<List<BlendModeItem>> stickerObservable;

    Bitmap stickerBitmap = null;
    com.a.a.c_2 view;

    /**
     * Injection runs before loadStickers because the sticker callback reads stickerObservable,
     * which nothing in this class assigns.
     */
    public StickerPanelPresenter (com.a.a.c_2 view) {
        App.getComponent().inject(this);
        this.view = view;

        loadStickers(false);
    }

    /**
     * Stickers are looked up by the overlay string in lower case. Each call builds a new
     * DataRepository.
     */
    public void loadStickers (boolean clearCache) {

        DataRepository dataRepository = new DataRepository(view.j());

        dataRepository.getStickers(view.b_(R.string.overlay).toLowerCase())
                .observe(view.k(), new Observer<List<Sticker2>>() {
            @Override
            public void onChanged (List<Sticker2> stickerList) {

                List<Sticker> listStickerReturn = new ArrayList<>();

                for (int i = 0; i < stickerList.size(); i++) {
                    Sticker2 sticker2 = stickerList.get(i);

                    listStickerReturn.add(new Sticker(sticker2.getName(), sticker2.getPath()));
                }

                Log.d("sticker.debug", "allSticker onChanged " + listStickerReturn.size());

                c().setupAdapter(listStickerReturn, stickerObservable.a());
            }
        });
    }

    public void loadStickerBitmap (final Context context, final Sticker sticker) {

        // Each call starts its own thread, and whichever finishes last is left in stickerBitmap.
        // setOverlay is called from that thread, and on IOException it is not called at all.
        new Thread() {
            @Override
            public void run () {

                try {
                    stickerBitmap = Picasso.get().load(AppUtils.getFileUrl(sticker.getPath())).get();
                    c().setOverlay(stickerBitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();


    }

    /**
     * The isRecycled check prevents recycling twice. Clearing the field makes repeat calls do
     * nothing.
     */
    public void releaseBitmap () {
        if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
            stickerBitmap.recycle();
        }

        stickerBitmap = null;
    }
}
