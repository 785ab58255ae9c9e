/*
 * Registers one presenter field for ArtEffectFragment with the MVP library. providePresenter asks
 * the fragment itself to build the ArtEffectPresenter, and bind stores the presenter in the
 * fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenter;

public class ArtEffectFragmentBinder extends PresenterBinder<ArtEffectFragment> {
  public class ArtEffectFieldBinding extends PresenterField {
    public ArtEffectFieldBinding() {
      super(null, PresenterType.LOCAL, null, ArtEffectPresenter.class);
    }

    public void bind(Object target, MvpPresenter presenter)
    {
      ((ArtEffectFragment)target).presenter = ((ArtEffectPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      // Creation is delegated to the fragment, so whatever createPresenter returns must be an
      // ArtEffectPresenter, or the cast in bind fails.
      return ((ArtEffectFragment)obj).createPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super ArtEffectFragment>> getPresenterFields()
  {
    List presenters = new ArrayList();
    presenters.add(new ArtEffectFieldBinding());
    return presenters;
  }
}
