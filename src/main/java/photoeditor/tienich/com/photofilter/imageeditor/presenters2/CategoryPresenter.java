/*
 * Builds the category list for a CategoryListener view. The constructor creates a DataRepository
 * and observes its categories with the hosting EditorActivity as lifecycle owner. On every change
 * it maps each record, in order, to a Category that holds only the record's name, and sends the
 * whole new list to the view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.arch.lifecycle.Observer;
import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.CategoryListener;
import photoeditor.tienich.com.photofilter.imageeditor.provider.DataRepository;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.CategoryItem;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

/**
 * Turns the stored category records into Category models for getViewState().
 */
public class CategoryPresenter extends MvpPresenter<CategoryListener> {

    public CategoryPresenter(final Context context) {
        DataRepository provider = new DataRepository(context);
        // The cast means the context must be an EditorActivity; any other context fails with
        // ClassCastException.
        provider.getCategories().observe((EditorActivity) context, new Observer<List<CategoryItem>>() {

            @Override
            public void onChanged(List<CategoryItem> categoryRecords) {
                List<Category> categories = new ArrayList<>();
                for (int i = 0; i < categoryRecords.size(); i++) {
                    CategoryItem categoryRecord = categoryRecords.get(i);
                    categories.add(new Category(categoryRecord.getName()));
                }
                getViewState().setCategories(categories);
            }
        });
    }
}
