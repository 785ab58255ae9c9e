/*
 * Declares FramesFragment's presenter for the MVP library as a single LOCAL field of class
 * FramePresenter. bind writes the supplied presenter into the fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FramePresenter;

public class FramesFragmentBinder extends PresenterBinder<FramesFragment> {
  /**
   * Binding for FramesFragment. Each providePresenter() call returns a new FramePresenter, regardless of
   * the object passed.
   */
  public class FramesFieldBinding extends PresenterField {
    public FramesFieldBinding() {
      super(null, PresenterType.LOCAL, null, FramePresenter.class);
    }

    /**
     * The casts require a FramesFragment target and a FramePresenter; anything else throws
     * ClassCastException.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((FramesFragment)target).presenter = ((FramePresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      return new FramePresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super FramesFragment>> getPresenterFields()
  {
    // A new one-element list is built on every call, so no binding instance is shared between
    // calls.
    List presenters = new ArrayList();
    presenters.add(new FramesFieldBinding());
    return presenters;
  }
}
