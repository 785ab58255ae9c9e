package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.PlainView;

/**
 * Only performs injection when built; filters holds the colour-matrix filters the view shows.
 */
public class FiltersPresenter extends MvpPresenter<PlainView> {

    Lazy<List<FilterItem>> filters;

    public FiltersPresenter(Context context) {
        App.getComponent().inject(this);
    }

    /**
     * The filters, in their order.
     */
    public List<FilterItem> getFilters() {
        return filters.get();
    }
}
