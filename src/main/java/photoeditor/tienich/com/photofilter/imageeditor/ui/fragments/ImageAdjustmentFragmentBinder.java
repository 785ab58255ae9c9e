/*
 * Registers ImageAdjustmentFragment's single presenter field, of class ToolPanelPresenter and type
 * LOCAL, with the MVP library. The fragment creates the presenter itself, and bind stores it in
 * the fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolPanelPresenter;

public class ImageAdjustmentFragmentBinder extends PresenterBinder<ImageAdjustmentFragment> {
  public class ImageAdjustmentFieldBinding extends PresenterField {
    public ImageAdjustmentFieldBinding() {
      super(null, PresenterType.LOCAL, null, ToolPanelPresenter.class);
    }

    public void bind(Object target, MvpPresenter presenter)
    {
      ((ImageAdjustmentFragment)target).presenter = ((ToolPanelPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      // The object passed in is cast to ImageAdjustmentFragment. Its createPresenter must return a
      // ToolPanelPresenter for the cast in bind to succeed.
      return ((ImageAdjustmentFragment)obj).createPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super ImageAdjustmentFragment>> getPresenterFields()
  {
    List presenters = new ArrayList();
    presenters.add(new ImageAdjustmentFieldBinding());
    return presenters;
  }
}
