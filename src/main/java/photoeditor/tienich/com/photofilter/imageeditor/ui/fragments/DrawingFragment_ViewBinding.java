/*
 * Fills DrawingFragment's size and color list fields from recycler_view_sizes and
 * recycler_view_colors in the inflated layout. unbind nulls both fields, so the fragment drops its
 * references to the destroyed view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class DrawingFragment_ViewBinding<T extends DrawingFragment> implements Unbinder {
    protected T target;

    public DrawingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id throws here at bind time, before the fragment can touch a null list.
        target.mSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_sizes, "field 'mSizesRecyclerView'", RecyclerView.class);
        target.mColorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_colors, "field 'mColorsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSizesRecyclerView = null;
        target.mColorsRecyclerView = null;

        this.target = null;
    }
}
