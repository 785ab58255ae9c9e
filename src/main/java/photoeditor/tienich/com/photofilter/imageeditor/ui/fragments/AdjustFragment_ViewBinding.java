/*
 * Connects AdjustFragment's mRecyclerView field to the view with id recycler_view_adjust in the
 * inflated layout, and clears that field again on unbind.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class AdjustFragment_ViewBinding<T extends AdjustFragment> implements Unbinder {
    protected T target;

    public AdjustFragment_ViewBinding(T target, View source) {
        this.target = target;

        // This throws if the layout lacks that id, so binding never leaves the field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_adjust, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
