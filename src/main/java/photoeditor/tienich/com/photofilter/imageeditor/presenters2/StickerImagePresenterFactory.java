/*
 * Hands the MVP library a view state for the sticker image presenter by building a
 * StickerBroadcaster on request.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.StickerBroadcaster;

/**
 * Returns a new StickerBroadcaster on every call; nothing is cached.
 */
public class StickerImagePresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each caller gets a broadcaster of its own.
        return new StickerBroadcaster();
    }
}
