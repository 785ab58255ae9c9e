/*
 * Supplies a presenter with its view state, here a BrushViewState.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.BrushViewState;

/**
 * Returns a new BrushViewState on every call.
 */
public class BrushPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // The new instance has its own empty command queue, shared with no other presenter.
        return new BrushViewState();
    }
}
