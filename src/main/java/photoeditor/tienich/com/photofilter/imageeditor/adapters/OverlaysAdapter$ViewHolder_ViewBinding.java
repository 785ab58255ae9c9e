/*
 * Binds the overlay row's title, image and check-mark views into an OverlaysAdapter.ViewHolder by
 * resource id, failing if any is missing or of the wrong type. unbind nulls all three fields and
 * the stored target. A second call throws IllegalStateException because the target is already
 * gone.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class OverlaysAdapter$ViewHolder_ViewBinding<T extends OverlaysAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OverlaysAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_overlay_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_view_overlay, "field 'image'", ImageView.class);
    target.overlaySelected = Utils.findRequiredViewAsType(source, R.id.image_view_overlay_checked, "field 'overlaySelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image = null;
    target.overlaySelected = null;

    // Clearing the target is what lets the null check detect a repeated unbind.
    this.target = null;
  }
}
