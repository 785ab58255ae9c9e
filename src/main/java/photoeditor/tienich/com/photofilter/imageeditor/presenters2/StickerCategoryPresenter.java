package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.f_2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.AdjustView;

/**
 * Fills the adapter from the injected items and forwards the chosen item's value.
 */
public class StickerCategoryPresenter extends f_2<AdjustView> {

    Lazy<List<AdjustItem>> categories;

    public StickerCategoryPresenter() {
        App.getComponent().inject(this);
        // categories must be set by the injection above before this read.
        c().setupAdapter(categories.get());
    }

    public void selectCategory(AdjustItem category) {
        c().adjustChanged(category.getValue());
    }
}
