/*
 * Connects an AdjustAdapter row holder to its layout: the constructor looks up the adjust button
 * by id and stores it in the holder, and unbind clears it again.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class AdjustAdapter$ViewHolder_ViewBinding<T extends AdjustAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AdjustAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button_adjust, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;

    this.target = null;
  }
}
