package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FiltersPresenter;

public class FiltersFragmentBinder extends PresenterBinder<FiltersFragment> {
  /**
   * Binding for FiltersFragment. The field receives a FiltersPresenter that the fragment itself
   * builds through createPresenter().
   */
  public class FiltersFieldBinding extends PresenterField {
    public FiltersFieldBinding() {
      super(null, PresenterType.LOCAL, null, FiltersPresenter.class);
    }

    /**
     * Both casts throw if given another type, so createPresenter() must return a
     * FiltersPresenter.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((FiltersFragment)target).presenter = ((FiltersPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      return ((FiltersFragment)obj).createPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super FiltersFragment>> getPresenterFields()
  {
    List presenters = new ArrayList();
    presenters.add(new FiltersFieldBinding());
    return presenters;
  }
}
