package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.AdjustView;

/**
 * Fills the adapter from the injected items and forwards the chosen item's value.
 */
public class StickerCategoryPresenter extends MvpPresenter<AdjustView> {

    a.a_2<List<AdjustItem>> categories;

    public StickerCategoryPresenter() {
        App.getComponent().inject(this);
        // categories must be set by the injection above before this read.
        getViewState().setupAdapter(categories.a());
    }

    public void selectCategory(AdjustItem category) {
        getViewState().adjustChanged(category.getValue());
    }
}
