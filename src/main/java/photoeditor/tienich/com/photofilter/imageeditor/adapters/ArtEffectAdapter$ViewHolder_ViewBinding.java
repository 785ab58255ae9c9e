/*
 * Connects an ArtEffectAdapter row holder to its layout: the constructor finds the thumbnail, lock
 * icon, check mark and title views by id and assigns them to the holder, and unbind sets all four
 * back to null.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class ArtEffectAdapter$ViewHolder_ViewBinding<T extends ArtEffectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ArtEffectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the inflated layout has no
    // view with that id.
    target.artEffect = Utils.findRequiredViewAsType(source, R.id.image_view_sticker, "field 'artEffect'", ImageView.class);
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.image_view_lock, "field 'lockIcon'", ImageView.class);
    target.selectedCheckbox = Utils.findRequiredViewAsType(source, R.id.image_view_overlay_checked, "field 'selectedCheckbox'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textviewTitle, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.artEffect = null;
    target.lockIcon = null;
    target.selectedCheckbox = null;
    target.textTitle = null;

    this.target = null;
  }
}
