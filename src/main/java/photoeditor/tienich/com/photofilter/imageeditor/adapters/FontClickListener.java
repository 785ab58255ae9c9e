/*
 * Routes a click on a font item to FontsAdapter.updateSelection with the position captured at
 * creation and the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

final class FontClickListener implements View.OnClickListener {

    private final FontsAdapter adapter;
    /**
     * Final and set once, so a click always reports this position, even if the item later moves.
     */
    private final int position;

    private FontClickListener(FontsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(FontsAdapter adapter, int position) {
        return new FontClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.updateSelection(position, v);
    }
}
