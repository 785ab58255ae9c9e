/*
 * Supplies a presenter with its view state, here the PreviewViewMulticast relay.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.PreviewViewMulticast;

/**
 * Returns a new PreviewViewMulticast on every call; nothing is cached.
 */
public class PreviewPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance means a new pendingEvents queue, so no calls recorded by an earlier relay
        // are replayed.
        return new PreviewViewMulticast();
    }
}
