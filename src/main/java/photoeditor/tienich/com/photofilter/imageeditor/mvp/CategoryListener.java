/*
 * Declares the single callback through which a view receives the category list to show.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.Category;

public interface CategoryListener extends MvpView {

  void setCategories(List<Category> categories);
}
