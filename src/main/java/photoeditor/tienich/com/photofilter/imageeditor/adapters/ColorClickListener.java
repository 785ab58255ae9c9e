/*
 * Forwards a click on a color item to its ColorAdapter's updateSelection, passing the ViewHolder
 * bound at creation along with the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

final class ColorClickListener implements View.OnClickListener {

    private final ColorAdapter adapter;
    private final ColorAdapter.ViewHolder holder;

    private ColorClickListener(ColorAdapter adapter, ColorAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Each call returns a new listener tied to this adapter and holder.
     */
    public static View.OnClickListener create(ColorAdapter adapter, ColorAdapter.ViewHolder holder) {
        return new ColorClickListener(adapter, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.updateSelection(holder, v);
    }
}
