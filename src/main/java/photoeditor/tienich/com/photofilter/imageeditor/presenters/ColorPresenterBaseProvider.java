/*
 * Supplies a presenter with its view state, here a DialogViewMulticast.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.DialogViewMulticast;

/**
 * Returns a new DialogViewMulticast on every call; nothing is cached.
 */
public class ColorPresenterBaseProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance starts with an empty event queue, so nothing recorded by an earlier
        // view state carries over.
        return new DialogViewMulticast();
    }
}
