package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.f_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.EmptyView;

/**
 * Presenter with no state or behaviour of its own.
 */
public class SimplePresenter extends f_2<EmptyView> {

    public SimplePresenter() {
    }
}
