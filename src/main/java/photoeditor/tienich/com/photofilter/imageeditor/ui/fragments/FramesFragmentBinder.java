package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FramePresenter;

public class FramesFragmentBinder extends i<FramesFragment> {
  /**
   * Binding for FramesFragment. Each b() call returns a new FramePresenter, regardless of
   * the object passed.
   */
  public class FramesFieldBinding extends a_2 {
    public FramesFieldBinding() {
      super(null, b_2.LOCAL, null, FramePresenter.class);
    }

    /**
     * Sets the fragment's presenter field. The casts throw on any other fragment or presenter
     * type.
     */
    public void a(Object target, f_2 presenter)
    {
      ((FramesFragment)target).presenter = ((FramePresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return new FramePresenter();
    }
  }

  @Override
  public List<a_2<?, ? super FramesFragment>> a()
  {
    List presenters = new ArrayList();
    presenters.add(new FramesFieldBinding());
    return presenters;
  }
}
