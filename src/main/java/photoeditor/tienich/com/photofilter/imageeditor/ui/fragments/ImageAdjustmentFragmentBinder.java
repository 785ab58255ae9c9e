package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolPanelPresenter;

public class ImageAdjustmentFragmentBinder extends i<ImageAdjustmentFragment> {
  /**
   * Binding for ImageAdjustmentFragment's ToolPanelPresenter, created by the fragment's own
   * createPresenter() rather than here.
   */
  public class ImageAdjustmentFieldBinding extends a_2 {
    public ImageAdjustmentFieldBinding() {
      super(null, b_2.LOCAL, null, ToolPanelPresenter.class);
    }

    /**
     * The cast to ToolPanelPresenter throws if createPresenter() yields another type.
     */
    public void a(Object target, f_2 presenter)
    {
      ((ImageAdjustmentFragment)target).presenter = ((ToolPanelPresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return ((ImageAdjustmentFragment)obj).createPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super ImageAdjustmentFragment>> a()
  {
    // Each call returns a fresh list containing exactly one binding.
    List presenters = new ArrayList();
    presenters.add(new ImageAdjustmentFieldBinding());
    return presenters;
  }
}
