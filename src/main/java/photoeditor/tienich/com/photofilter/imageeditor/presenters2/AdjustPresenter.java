/*
 * The presenter pushes the injected adjust-item list to its view state as soon as it is built.
 * Selecting an item passes that item's value on as the fragment to show.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpPresenter;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.AdjustView;

public class AdjustPresenter extends MvpPresenter<AdjustView> {

    Lazy<List<AdjustItem>> adjustItems;

    public AdjustPresenter() {
        App.getComponent().inject(this);
        // adjustItems must be set by the injection above before this read.
        getViewState().setupAdapter(adjustItems.get());
    }

    public void selectAdjustItem(AdjustItem adjustItem) {
        // adjustItem must be non-null, and its getValue() result goes straight to adjustChanged,
        // which takes a Fragment.
        getViewState().adjustChanged(adjustItem.getValue());
    }
}
