/*
 * Fills the title, image and check-mark fields of a FramesAdapter.ViewHolder from a frame row's
 * view, looking each one up by resource id. findRequiredViewAsType fails if a view is missing or
 * has another type. unbind nulls the same three fields.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class FramesAdapter$ViewHolder_ViewBinding<T extends FramesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FramesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.frameTitle, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'image'", ImageView.class);
    target.frameSelected = Utils.findRequiredViewAsType(source, R.id.frameChecked, "field 'frameSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image = null;
    target.frameSelected = null;

    // Dropping the target reference is what makes any further unbind call fail at the null check
    // above.
    this.target = null;
  }
}
