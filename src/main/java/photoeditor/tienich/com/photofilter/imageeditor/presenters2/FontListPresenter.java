package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.PlainView;

/**
 * Only performs injection when built; fonts holds the colour-matrix filters the view shows.
 */
public class FontListPresenter extends MvpPresenter<PlainView> {

    a.a_2<List<FilterItem>> fonts;

    public FontListPresenter(Context context) {
        App.getComponent().inject(this);
    }

    /**
     * The filters, in their order.
     */
    public List<FilterItem> getFilters() {
        return fonts.a();
    }
}
