/*
 * Connects DrawingFragment to its brush presenter through the MVP library. getPresenterFields
 * exposes one LOCAL field of class BrushPresenter, and bind places the presenter into the
 * fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BrushPresenter;

public class DrawingFragmentBinder extends PresenterBinder<DrawingFragment> {
  /**
   * Binding for DrawingFragment's presenter. providePresenter() always returns a new BrushPresenter and never
   * reads the fragment passed in.
   */
  public class DrawingFieldBinding extends PresenterField {
    public DrawingFieldBinding() {
      super(null, PresenterType.LOCAL, null, BrushPresenter.class);
    }

    /**
     * Both casts throw if the target is not a DrawingFragment or the presenter is not a
     * BrushPresenter. The presenter field is overwritten on every call.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((DrawingFragment)target).presenter = ((BrushPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      return new BrushPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super DrawingFragment>> getPresenterFields()
  {
    // A new single-element list is built per call.
    List presenters = new ArrayList();
    presenters.add(new DrawingFieldBinding());
    return presenters;
  }
}
