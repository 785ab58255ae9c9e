/*
 * Looks up the tool row's Button by id and stores it in the holder's button field. It fails if the
 * view is missing or not a Button. unbind clears the field and the target, and calling it twice
 * throws IllegalStateException.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class ToolsAdapter$ViewHolder_ViewBinding<T extends ToolsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ToolsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button_tool, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;

    // Without clearing the target, the null check could not detect a second unbind.
    this.target = null;
  }
}
