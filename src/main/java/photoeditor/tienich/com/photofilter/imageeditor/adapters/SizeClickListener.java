/*
 * Forwards a click on a size item to SizesAdapter.selectItem, passing the ViewHolder bound at
 * creation rather than a fixed position, along with the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

final class SizeClickListener implements View.OnClickListener {

    private final SizesAdapter adapter;
    private final SizesAdapter.ViewHolder holder;

    private SizeClickListener(SizesAdapter adapter, SizesAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    /**
     * Each call returns a new listener tied to this adapter and holder.
     */
    public static View.OnClickListener create(SizesAdapter adapter, SizesAdapter.ViewHolder holder) {
        return new SizeClickListener(adapter, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(holder, v);
    }
}
