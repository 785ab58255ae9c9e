package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

/**
 * Writes the package-private adjustItems field, so it must stay in this package.
 */
public final class AdjustItemsBinder {

    public static void bindAdjustItems(AdjustPresenter target, Lazy<List<AdjustItem>> adjustItems) {
        target.adjustItems = adjustItems;
    }
}
