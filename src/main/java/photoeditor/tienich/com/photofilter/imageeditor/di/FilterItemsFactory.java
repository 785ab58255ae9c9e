/*
 * Hands the filter list to Dagger: get() goes through provideInstance to provideFilterItems, which
 * calls EditorModule.filterItems() and throws NullPointerException on a null result. Nothing is
 * stored, so every get() rebuilds all eighteen ColorMatrix objects and a new fixed-size list.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterItem;

public final class FilterItemsFactory implements Factory<List<FilterItem>> {
  private final EditorModule module;

  public FilterItemsFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public List<FilterItem> get() {
    return provideInstance(module);
  }

  public static List<FilterItem> provideInstance(EditorModule module) {
    return provideFilterItems(module);
  }

  public static FilterItemsFactory create(EditorModule module) {
    return new FilterItemsFactory(module);
  }

  public static List<FilterItem> provideFilterItems(EditorModule instance) {
    return Preconditions.checkNotNull(instance.filterItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
