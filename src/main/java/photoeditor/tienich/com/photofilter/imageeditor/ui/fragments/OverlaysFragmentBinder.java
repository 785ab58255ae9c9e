/*
 * Supplies OverlaysFragment's presenter binding to the MVP library. getPresenterFields returns one
 * LOCAL field of class OverlayPresenter, and bind stores the presenter in the fragment's presenter
 * field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.OverlayPresenter;

public class OverlaysFragmentBinder extends PresenterBinder<OverlaysFragment> {
  /**
   * Binding for OverlaysFragment. The OverlayPresenter comes from the fragment's
   * createPresenter(), not from a constructor call here.
   */
  public class OverlaysFieldBinding extends PresenterField {
    public OverlaysFieldBinding() {
      super(null, PresenterType.LOCAL, null, OverlayPresenter.class);
    }

    /**
     * Throws ClassCastException unless the target is an OverlaysFragment and the presenter is an
     * OverlayPresenter, so createPresenter must return that type.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((OverlaysFragment)target).presenter = ((OverlayPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      return ((OverlaysFragment)obj).createPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super OverlaysFragment>> getPresenterFields()
  {
    // Built anew on each call and holds exactly one binding.
    List presenters = new ArrayList();
    presenters.add(new OverlaysFieldBinding());
    return presenters;
  }
}
