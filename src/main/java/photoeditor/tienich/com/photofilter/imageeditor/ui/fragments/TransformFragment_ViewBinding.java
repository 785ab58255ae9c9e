/*
 * Wires three buttons of the inflated layout to TransformFragment's click handlers and undoes this
 * on unbind. The constructor finds each required view, stores it in a field and attaches a
 * DebouncingOnClickListener that calls the matching onClickTransform method. unbind detaches those
 * listeners and drops every reference.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class TransformFragment_ViewBinding<T extends TransformFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the other two view fields serve the same purpose.
   */
  private View horizontalButton;

  private View straightenButton;

  private View verticalButton;

  public TransformFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for all three lookups, and each view is saved to its field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.transformHorizontalButton, "method 'onClickTransformHorizontal'");
    horizontalButton = view;
    // ButterKnife's debouncing listener drops a click that arrives while it is still disabled from
    // the previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTransformHorizontal();
      }
    });
    view = Utils.findRequiredView(source, R.id.transformStraightenButton, "method 'onClickTransformStraighten'");
    straightenButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTransformStraighten();
      }
    });
    view = Utils.findRequiredView(source, R.id.transformVerticalButton, "method 'onClickTransformVertical'");
    verticalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTransformVertical();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Listeners are cleared before the fields are nulled, because each anonymous listener captures
    // target and would keep the fragment reachable from views that outlive this binding.
    horizontalButton.setOnClickListener(null);
    horizontalButton = null;
    straightenButton.setOnClickListener(null);
    straightenButton = null;
    verticalButton.setOnClickListener(null);
    verticalButton = null;

    this.target = null;
  }
}
