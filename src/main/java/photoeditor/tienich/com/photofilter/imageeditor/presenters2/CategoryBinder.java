package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

/**
 * Writes the package-private categories field, so it must stay in this package.
 */
public final class CategoryBinder {

    public static void bindCategories(StickerCategoryPresenter target, Lazy<List<AdjustItem>> categories) {
        target.categories = categories;
    }
}
