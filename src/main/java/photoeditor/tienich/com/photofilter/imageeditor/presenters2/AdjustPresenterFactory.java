/*
 * Supplies a presenter with its view state, here an AdjustViewState.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.AdjustViewState;

/**
 * Returns a new AdjustViewState on every call.
 */
public class AdjustPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // The new instance starts with an empty command queue, so nothing recorded elsewhere
        // carries over.
        return new AdjustViewState();
    }
}
