/*
 * Looks up the overlay type row's title TextView by id and stores it in the holder's title field.
 * It fails if that view is missing or is not a TextView. unbind clears the field and the target.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class OverlayTypeAdapter$ViewHolder_ViewBinding<T extends OverlayTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OverlayTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_overlay_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    // Without this, a repeated unbind would not be detected by the check above.
    this.target = null;
  }
}
