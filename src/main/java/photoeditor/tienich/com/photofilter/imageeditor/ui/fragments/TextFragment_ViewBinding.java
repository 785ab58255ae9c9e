/*
 * ButterKnife binding for TextFragment that fills its edit text field and wires three buttons to
 * its click methods through debounced listeners. Each button view is kept in a field so that
 * unbind can remove its listener, and unbind then nulls the fragment field and the target.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class TextFragment_ViewBinding<T extends TextFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can detach the listener from this button.
   */
  private View addTextButtonView;

  private View colorButtonView;

  private View fontButtonView;

  public TextFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each button lookup in turn; the button fields keep the separate references.
    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addTextButton, "method 'onClickAddText'");
    addTextButtonView = view;
    // A debouncing listener drops further clicks until the current one has been handled, so a
    // double tap calls onClickAddText() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddText();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTextColorButton, "method 'onClickTextColorButton'");
    colorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextColorButton();
      }
    });
    // The font button is wired to onClickTextButton(), not to a method named for fonts.
    view = Utils.findRequiredView(source, R.id.selectFontButton, "method 'onClickTextButton'");
    fontButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextButton();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;

    // Removing the listeners means the buttons no longer call into the fragment after unbinding.
    addTextButtonView.setOnClickListener(null);
    addTextButtonView = null;
    colorButtonView.setOnClickListener(null);
    colorButtonView = null;
    fontButtonView.setOnClickListener(null);
    fontButtonView = null;

    this.target = null;
  }
}
