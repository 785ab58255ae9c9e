package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;

/**
 * Sets the package-private blendModeItems field directly, so this binder must stay in the same
 * package as OverlayPresenter.
 */
public final class BlendModeItemsBinder {

    public static void bindBlendModeItems(OverlayPresenter target , Lazy<List<BlendModeItem>> blendModeItems) {
        target.blendModeItems = blendModeItems;
    }
}
