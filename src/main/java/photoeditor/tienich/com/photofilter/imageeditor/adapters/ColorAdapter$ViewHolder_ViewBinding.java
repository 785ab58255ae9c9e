/*
 * Connects a ColorAdapter row holder to its layout: the constructor finds the color swatch image
 * view by id and stores it in the holder, and unbind clears it.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class ColorAdapter$ViewHolder_ViewBinding<T extends ColorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ColorAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_color, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
