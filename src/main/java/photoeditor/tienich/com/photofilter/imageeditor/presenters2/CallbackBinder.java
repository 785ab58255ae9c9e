package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;

/**
 * Sets the package-private stickerObservable field directly, so this binder must stay in the same
 * package as StickerPanelPresenter.
 */
public final class CallbackBinder {

    public static void bindCallback(StickerPanelPresenter target , Lazy<List<BlendModeItem>> callback) {
        target.stickerObservable = callback;
    }
}
