/*
 * Binds ArtEffectFragment's filter list and no-data text fields to the views recycler_view_filters
 * and text_nodata in the inflated layout. unbind nulls both fields, so the fragment keeps no
 * reference to a destroyed view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class ArtEffectFragment_ViewBinding<T extends ArtEffectFragment> implements Unbinder {
    protected T target;

    public ArtEffectFragment_ViewBinding(T target, View source) {
        this.target = target;

        // If either id is missing from the layout, binding throws instead of leaving the field
        // null.
        target.mFiltersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_filters, "field 'mFiltersRecyclerView'", RecyclerView.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.text_nodata, "field 'nodata'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once per binding, because target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFiltersRecyclerView = null;
        target.nodata = null;

        // Clearing target makes any later unbind call throw here.
        this.target = null;
    }
}
