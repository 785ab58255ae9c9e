package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FiltersPresenter;

public class FiltersFragmentBinder extends i<FiltersFragment> {
  /**
   * Binding for FiltersFragment. The field receives a FiltersPresenter that the fragment itself
   * builds through createPresenter().
   */
  public class FiltersFieldBinding extends a_2 {
    public FiltersFieldBinding() {
      super(null, b_2.LOCAL, null, FiltersPresenter.class);
    }

    /**
     * Both casts throw if given another type, so createPresenter() must return a
     * FiltersPresenter.
     */
    public void a(Object target, f_2 presenter)
    {
      ((FiltersFragment)target).presenter = ((FiltersPresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return ((FiltersFragment)obj).createPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super FiltersFragment>> a()
  {
    List presenters = new ArrayList();
    presenters.add(new FiltersFieldBinding());
    return presenters;
  }
}
