/*
 * Routes a click on an overlay item to OverlaysAdapter.selectItem with the position captured at
 * creation and the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

final class OverlayClickListener implements View.OnClickListener {

    private final OverlaysAdapter adapter;
    /**
     * Final and set once, so a click always reports this position, even if the item later moves.
     */
    private final int position;

    private OverlayClickListener(OverlaysAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(OverlaysAdapter adapter, int position) {
        return new OverlayClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(position, v);
    }
}
