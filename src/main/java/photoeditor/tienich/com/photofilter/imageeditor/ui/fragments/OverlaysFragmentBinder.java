package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.OverlayPresenter;

public class OverlaysFragmentBinder extends i<OverlaysFragment> {
  /**
   * Binding for OverlaysFragment. The OverlayPresenter comes from the fragment's
   * createPresenter(), not from a constructor call here.
   */
  public class OverlaysFieldBinding extends a_2 {
    public OverlaysFieldBinding() {
      super(null, b_2.LOCAL, null, OverlayPresenter.class);
    }

    /**
     * Both casts throw ClassCastException on a mismatched fragment or presenter.
     */
    public void a(Object target, f_2 presenter)
    {
      ((OverlaysFragment)target).presenter = ((OverlayPresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return ((OverlaysFragment)obj).createPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super OverlaysFragment>> a()
  {
    List presenters = new ArrayList();
    presenters.add(new OverlaysFieldBinding());
    return presenters;
  }
}
