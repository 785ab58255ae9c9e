package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new mvp.ArtEffectViewState (the ArtEffectView state) on every call.
 */
public class ArtEffectPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new photoeditor.tienich.com.photofilter.imageeditor.mvp.ArtEffectViewState();
    }
}
