package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenter;

public class ArtEffectFragmentBinder extends i<ArtEffectFragment> {
  /**
   * Presenter binding for ArtEffectFragment. The presenter comes from the fragment's own
   * createPresenter(), so the fragment decides how it is built.
   */
  public class ArtEffectFieldBinding extends a_2 {
    public ArtEffectFieldBinding() {
      super(null, b_2.LOCAL, null, ArtEffectPresenter.class);
    }

    /**
     * Stores the supplied presenter. The casts throw if either argument has another type.
     */
    public void a(Object target, f_2 presenter)
    {
      ((ArtEffectFragment)target).presenter = ((ArtEffectPresenter)presenter);
    }

    public f_2<?> b(Object obj)
    {
      return ((ArtEffectFragment)obj).createPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super ArtEffectFragment>> a()
  {
    List presenters = new ArrayList();
    // A new list holding exactly one binding is returned on each call.
    presenters.add(new ArtEffectFieldBinding());
    return presenters;
  }
}
