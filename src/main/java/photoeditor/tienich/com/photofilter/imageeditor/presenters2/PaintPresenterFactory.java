package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.TransparencyBroadcaster;

/**
 * Returns a new TransparencyBroadcaster on every call.
 */
public class PaintPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TransparencyBroadcaster();
    }
}
