/*
 * Binds the sticker row's image and check-mark views into a StickersAdapter.ViewHolder by resource
 * id. It fails if either view is missing or not an ImageView. unbind nulls both fields and the
 * target, and a second call throws IllegalStateException.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class StickersAdapter$ViewHolder_ViewBinding<T extends StickersAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StickersAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sticker = Utils.findRequiredViewAsType(source, R.id.image_view_sticker, "field 'sticker'", ImageView.class);
    target.selectedCheckbox = Utils.findRequiredViewAsType(source, R.id.image_view_overlay_checked, "field 'selectedCheckbox'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sticker = null;
    target.selectedCheckbox = null;

    // Clearing the target lets the null check catch a repeated unbind.
    this.target = null;
  }
}
