/*
 * Supplies a presenter with its view state, here a BaseViewMulticast.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.BaseViewMulticast;

/**
 * Returns a new BaseViewMulticast on every call; nothing is cached.
 */
public class FontPresenterBaseProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Because the instance is fresh, its recorded commands start empty and are never shared
        // with another presenter.
        return new BaseViewMulticast();
    }
}
