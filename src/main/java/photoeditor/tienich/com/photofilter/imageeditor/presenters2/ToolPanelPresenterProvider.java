package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.AdjustmentBroadcaster;

/**
 * Each call to getViewState() returns a new AdjustmentBroadcaster rather than a shared one.
 */
public class ToolPanelPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdjustmentBroadcaster();
    }
}
