package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * ListAdapterViewState implements this too and forwards each call to its attached views.
 */
public interface ListAdapterView extends com.a.a.h {
    void setupAdapter(List<ColorItem> colorItems);
}
