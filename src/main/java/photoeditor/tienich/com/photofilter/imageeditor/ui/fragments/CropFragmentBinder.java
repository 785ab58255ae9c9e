/*
 * Gives the MVP library a single presenter field for CropFragment, typed as PreviewPresenter and
 * declared LOCAL. getPresenterFields builds a new list holding one CropFieldBinding on every call.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters.PreviewPresenter;

public class CropFragmentBinder extends PresenterBinder<CropFragment> {
  /**
   * Binding for CropFragment's PreviewPresenter. providePresenter() delegates creation to the fragment's
   * createPresenter() instead of constructing it here.
   */
  public class CropFieldBinding extends PresenterField {
    public CropFieldBinding() {
      super(null, PresenterType.LOCAL, null, PreviewPresenter.class);
    }

    /**
     * Because of the cast to PreviewPresenter, the fragment's createPresenter must return that
     * type, or a ClassCastException follows here.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((CropFragment)target).presenter = ((PreviewPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      return ((CropFragment)obj).createPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super CropFragment>> getPresenterFields()
  {
    // A new list is made per call, so no two callers share one instance.
    List presenters = new ArrayList();
    presenters.add(new CropFieldBinding());
    return presenters;
  }
}
