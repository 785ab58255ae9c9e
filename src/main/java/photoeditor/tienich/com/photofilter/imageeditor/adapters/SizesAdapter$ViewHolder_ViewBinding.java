/*
 * Finds the brush size row's ImageView by id and stores it in the holder's sizeImageView field. It
 * fails if the view is missing or not an ImageView. unbind clears the field and the target, so a
 * second unbind throws IllegalStateException.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class SizesAdapter$ViewHolder_ViewBinding<T extends SizesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SizesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sizeImageView = Utils.findRequiredViewAsType(source, R.id.sizeImageView, "field 'sizeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sizeImageView = null;

    // The null check above relies on this to reject repeated unbind calls.
    this.target = null;
  }
}
