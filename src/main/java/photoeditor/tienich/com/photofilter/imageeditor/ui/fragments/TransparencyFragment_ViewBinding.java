/*
 * Binds TransparencyFragment to its layout. The constructor assigns the seek bar and the
 * current-value text view to the fragment's fields, and hooks the apply and cancel buttons to
 * onClickApply and onClickCancel through debouncing listeners. unbind reverses all of this and
 * clears target, after which a second unbind throws.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import photoeditor.tienich.com.photofilter.R;

public class TransparencyFragment_ViewBinding<T extends TransparencyFragment> implements Unbinder {
  protected T target;

  /**
   * The buttons are kept only so unbind can detach their listeners, since the fragment holds no
   * field for them.
   */
  private View applyButton;

  private View cancelButton;

  public TransparencyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or is not of the given class, so the
    // layout must define both ids with these types.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.transparencySeekBar, "field 'mSeekBar'", DiscreteSeekBar.class);
    target.mCurrentValueTextView = Utils.findRequiredViewAsType(source, R.id.transparencyCurrentValueTextView, "field 'mCurrentValueTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transparencyApplyButton, "method 'onClickApply'");
    applyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.transparencyCancelButton, "method 'onClickCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeekBar = null;
    target.mCurrentValueTextView = null;

    applyButton.setOnClickListener(null);
    applyButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

    this.target = null;
  }
}
