package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BrushPresenter;

public class DrawingFragmentBinder extends i<DrawingFragment> {
  /**
   * Binding for DrawingFragment's presenter. b() always returns a new BrushPresenter and never
   * reads the fragment passed in.
   */
  public class DrawingFieldBinding extends a_2 {
    public DrawingFieldBinding() {
      super(null, b_2.LOCAL, null, BrushPresenter.class);
    }

    /**
     * Assigns the presenter field directly. A wrong type for either argument throws
     * ClassCastException.
     */
    public void a(Object target, f_2 presenter)
    {
      ((DrawingFragment)target).presenter = ((BrushPresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return new BrushPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super DrawingFragment>> a()
  {
    List presenters = new ArrayList();
    presenters.add(new DrawingFieldBinding());
    return presenters;
  }
}
