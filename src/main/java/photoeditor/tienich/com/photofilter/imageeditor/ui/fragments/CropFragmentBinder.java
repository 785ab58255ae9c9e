package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters.PreviewPresenter;

public class CropFragmentBinder extends i<CropFragment> {
  /**
   * Binding for CropFragment's PreviewPresenter. b() delegates creation to the fragment's
   * createPresenter() instead of constructing it here.
   */
  public class CropFieldBinding extends a_2 {
    public CropFieldBinding() {
      super(null, b_2.LOCAL, null, PreviewPresenter.class);
    }

    /**
     * The casts throw ClassCastException on a mismatched target or presenter.
     */
    public void a(Object target, f_2 presenter)
    {
      ((CropFragment)target).presenter = ((PreviewPresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return ((CropFragment)obj).createPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super CropFragment>> a()
  {
    List presenters = new ArrayList();
    presenters.add(new CropFieldBinding());
    return presenters;
  }
}
