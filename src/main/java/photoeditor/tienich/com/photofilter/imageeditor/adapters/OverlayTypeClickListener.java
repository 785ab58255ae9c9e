/*
 * Routes a click on an overlay type item to OverlayTypeAdapter.selectItem with the position
 * captured at creation and the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

final class OverlayTypeClickListener implements View.OnClickListener {

    private final OverlayTypeAdapter adapter;
    /**
     * Final and set once, so a click always reports this position, even if the item later moves.
     */
    private final int position;

    private OverlayTypeClickListener(OverlayTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(OverlayTypeAdapter adapter, int position) {
        return new OverlayTypeClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(position, v);
    }
}
