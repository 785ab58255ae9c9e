package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * ListAdapterViewState implements this too and forwards each call to its attached views.
 */
public interface ListAdapterView extends MvpView {
    void setupAdapter(List<ColorItem> colorItems);
}
