/*
 * Binds ToolsFragment's RecyclerView from the inflated layout and clears it again. The constructor
 * looks up recycler_view_tools and assigns it to mRecyclerView, and unbind nulls that field and
 * the target.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class ToolsFragment_ViewBinding<T extends ToolsFragment> implements Unbinder {
  protected T target;

  public ToolsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_tools, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
