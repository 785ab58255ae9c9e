package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.AdjustPresenter;

public class AdjustFragmentBinder extends i<AdjustFragment> {
  /**
   * Presenter binding for AdjustFragment. It builds a fresh AdjustPresenter without
   * consulting the fragment.
   */
  public class AdjustFieldBinding extends a_2 {
    public AdjustFieldBinding() {
      super(null, b_2.LOCAL, null, AdjustPresenter.class);
    }

    /**
     * The cast throws ClassCastException if the fragment or presenter has another type.
     */
    public void a(Object target, f_2 presenter)
    {
      ((AdjustFragment)target).presenter = ((AdjustPresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return new AdjustPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super AdjustFragment>> a()
  {
    // A new single-entry list is returned on every call.
    List presenters = new ArrayList();
    presenters.add(new AdjustFieldBinding());
    return presenters;
  }
}
