/*
 * ButterKnife binding that wires TiltShiftFragment's linear and radial buttons to its click
 * methods with debounced listeners. Both button views are kept so unbind can detach their
 * listeners before clearing the target.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class TiltShiftFragment_ViewBinding<T extends TiltShiftFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove this button's listener.
   */
  private View linearButtonView;

  private View radialButtonView;

  public TiltShiftFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no button with this id.
    view = Utils.findRequiredView(source, R.id.button_linear_tilt_shift, "method 'onClickLinear'");
    linearButtonView = view;
    // Debounced, so a rapid double tap sends one applyTiltShift call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinear();
      }
    });
    // Same debounced wiring as the linear button, calling onClickRadial().
    view = Utils.findRequiredView(source, R.id.button_radial_tilt_shift, "method 'onClickRadial'");
    radialButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadial();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, before the listeners are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops the buttons from calling into the fragment after unbinding.
    linearButtonView.setOnClickListener(null);
    linearButtonView = null;
    radialButtonView.setOnClickListener(null);
    radialButtonView = null;

    this.target = null;
  }
}
