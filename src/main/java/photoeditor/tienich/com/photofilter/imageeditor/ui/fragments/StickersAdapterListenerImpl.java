/*
 * Forwards each sticker picked in StickersAdapter to the StickersFragment it was created for, by
 * calling that fragment's applySticker with the Sticker unchanged. The private constructor leaves
 * create as the only way to get an instance.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import photoeditor.tienich.com.photofilter.imageeditor.adapters.StickersAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;

final class StickersAdapterListenerImpl implements StickersAdapter.OnStickerSelectedListener {
    private final StickersFragment stickersFragment;

    private StickersAdapterListenerImpl(StickersFragment stickersFragment) {
        this.stickersFragment = stickersFragment;
    }

    public static StickersAdapter.OnStickerSelectedListener create(StickersFragment stickersFragment) {
        return new StickersAdapterListenerImpl(stickersFragment);
    }

    @Override
    public void onSelected(Sticker sticker) {
        this.stickersFragment.applySticker(sticker);
    }
}
