/*
 * Routes a click on a frame item to FramesAdapter.selectItem with the position captured at
 * creation and the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

final class FrameClickListener implements View.OnClickListener {

    private final FramesAdapter adapter;
    /**
     * Final and set once, so a click always reports this position, even if the item later moves.
     */
    private final int position;

    private FrameClickListener(FramesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(FramesAdapter adapter, int position) {
        return new FrameClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(position, v);
    }
}
