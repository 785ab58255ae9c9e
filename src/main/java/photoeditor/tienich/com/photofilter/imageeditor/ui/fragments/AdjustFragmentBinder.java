/*
 * Supplies the MVP library with one presenter field for AdjustFragment. getPresenterFields returns
 * a single AdjustFieldBinding, whose providePresenter creates an AdjustPresenter and whose bind
 * writes a presenter into the fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.AdjustPresenter;

public class AdjustFragmentBinder extends PresenterBinder<AdjustFragment> {
  /**
   * Presenter binding for AdjustFragment. It builds a fresh AdjustPresenter without
   * consulting the fragment.
   */
  public class AdjustFieldBinding extends PresenterField {
    public AdjustFieldBinding() {
      // Declares a LOCAL presenter of class AdjustPresenter, passing null for both other
      // arguments.
      super(null, PresenterType.LOCAL, null, AdjustPresenter.class);
    }

    /**
     * The casts throw ClassCastException unless the target is an AdjustFragment and the presenter
     * is an AdjustPresenter.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((AdjustFragment)target).presenter = ((AdjustPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      return new AdjustPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super AdjustFragment>> getPresenterFields()
  {
    List presenters = new ArrayList();
    presenters.add(new AdjustFieldBinding());
    return presenters;
  }
}
