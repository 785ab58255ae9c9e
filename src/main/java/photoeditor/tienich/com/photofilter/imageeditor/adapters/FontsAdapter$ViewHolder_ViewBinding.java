/*
 * Connects a FontsAdapter row holder to its layout: the constructor finds the font preview text
 * view by id and stores it in the holder, and unbind clears it.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class FontsAdapter$ViewHolder_ViewBinding<T extends FontsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FontsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fontPreviewTextView = Utils.findRequiredViewAsType(source, R.id.fontPreviewTextView, "field 'fontPreviewTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fontPreviewTextView = null;

    this.target = null;
  }
}
