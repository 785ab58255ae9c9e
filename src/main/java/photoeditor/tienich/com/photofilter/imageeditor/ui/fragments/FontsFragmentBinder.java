/*
 * Describes FontsFragment's presenter to the MVP library as one LOCAL field of class
 * FontPresenter, with bind assigning the presenter to the fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenter;

public class FontsFragmentBinder extends PresenterBinder<FontsFragment> {
  /**
   * Binding for FontsFragment. providePresenter() builds a new FontPresenter directly and ignores its argument.
   */
  public class FontsFieldBinding extends PresenterField {
    public FontsFieldBinding() {
      super(null, PresenterType.LOCAL, null, FontPresenter.class);
    }

    /**
     * The casts fail with ClassCastException on a target other than FontsFragment or a presenter
     * other than FontPresenter.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((FontsFragment)target).presenter = ((FontPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      return new FontPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super FontsFragment>> getPresenterFields()
  {
    // Each call returns a fresh list with exactly one binding.
    List presenters = new ArrayList();
    presenters.add(new FontsFieldBinding());
    return presenters;
  }
}
