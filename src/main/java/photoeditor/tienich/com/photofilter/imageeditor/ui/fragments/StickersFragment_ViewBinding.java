/*
 * ButterKnife binding that fills StickersFragment's recycler view and empty-state text from the
 * inflated layout and sets both back to null on unbind.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class StickersFragment_ViewBinding<T extends StickersFragment> implements Unbinder {
  protected T target;

  public StickersFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stickersRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.text_nodata, "field 'mNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mNodata = null;

    // Clearing target marks these bindings as used up.
    this.target = null;
  }
}
