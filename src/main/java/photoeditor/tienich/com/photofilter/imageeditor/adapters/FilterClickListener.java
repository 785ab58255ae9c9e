/*
 * Routes a click on a filter item to FiltersAdapter.selectItem with the position captured at
 * creation and the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {

    private final FiltersAdapter adapter;
    /**
     * Final and set once, so a click always reports this position, even if the item later moves.
     */
    private final int position;

    private FilterClickListener(FiltersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(FiltersAdapter adapter, int position) {
        return new FilterClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(position, v);
    }
}
