package photoeditor.tienich.com.photofilter.imageeditor.core;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Every call to getViewState() returns a new ImageEditorBroadcaster, never a shared one.
 */
public class ImageEditorStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ImageEditorBroadcaster();
    }
}
