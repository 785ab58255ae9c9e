package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenter;

public class FontsFragmentBinder extends i<FontsFragment> {
  /**
   * Binding for FontsFragment. b() builds a new FontPresenter directly and ignores its argument.
   */
  public class FontsFieldBinding extends a_2 {
    public FontsFieldBinding() {
      super(null, b_2.LOCAL, null, FontPresenter.class);
    }

    /**
     * Writes the presenter field. A presenter of another type throws ClassCastException.
     */
    public void a(Object target, f_2 presenter)
    {
      ((FontsFragment)target).presenter = ((FontPresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return new FontPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super FontsFragment>> a()
  {
    List presenters = new ArrayList();
    presenters.add(new FontsFieldBinding());
    return presenters;
  }
}
