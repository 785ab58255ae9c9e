/*
 * Declares the two category operations: a batch insert of CategoryItem rows and an observable list
 * of all stored categories.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.lifecycle.LiveData;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.CategoryItem;

public interface CategoryDao {
    void insertCategories(List<CategoryItem> categories);

    LiveData<List<CategoryItem>> getAllCategories();

}
