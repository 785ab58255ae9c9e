package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerBitmapPresenter;

public class FramesFragmentBinder extends PresenterBinder<FramesFragment> {
  /**
   * Binding for FramesFragment. Each providePresenter() call returns a new StickerBitmapPresenter, regardless of
   * the object passed.
   */
  public class FramesFieldBinding extends PresenterField {
    public FramesFieldBinding() {
      super(null, PresenterType.LOCAL, null, StickerBitmapPresenter.class);
    }

    /**
     * Sets the fragment's presenter field. The casts throw on any other fragment or presenter
     * type.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((FramesFragment)target).presenter = ((StickerBitmapPresenter)presenter);
    }

    public MvpPresenter<?> providePresenter(Object obj)
    {
      return new StickerBitmapPresenter();
    }
  }

  @Override
  public List<PresenterField<FramesFragment>> getPresenterFields()
  {
    List localList = new ArrayList();
    localList.add(new FramesFieldBinding());
    return localList;
  }
}
