/*
 * Routes a click on a sticker item to StickersAdapter.selectItem with the position captured at
 * creation and the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

final class StickerClickListener implements View.OnClickListener {

    private final StickersAdapter adapter;
    /**
     * Final and set once, so a click always reports this position, even if the item later moves.
     */
    private final int position;

    private StickerClickListener(StickersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(StickersAdapter adapter, int position) {
        return new StickerClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(position, v);
    }
}
