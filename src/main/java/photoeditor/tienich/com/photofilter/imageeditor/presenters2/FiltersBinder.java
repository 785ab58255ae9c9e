package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.FilterItem;

/**
 * Writes the package-private filters field, so it must stay in this package.
 */
public final class FiltersBinder {
    public static void bindFilters(FiltersPresenter target, Lazy<List<FilterItem>> filters) {
        target.filters = filters;
    }
}
