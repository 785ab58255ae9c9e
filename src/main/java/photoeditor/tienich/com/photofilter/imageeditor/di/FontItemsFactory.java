/*
 * Hands the font list to Dagger: get() goes through provideInstance to provideFontItemsChecked,
 * which calls EditorModule.fontItems() and throws NullPointerException on null. It is built only
 * through its constructor, and each get() yields a new empty list.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

public final class FontItemsFactory implements Factory<List<FontItem>> {
  private EditorModule module;

  public FontItemsFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public List<FontItem> get() {
    return provideInstance(module);
  }

  public static List<FontItem> provideInstance(EditorModule module) {
    return provideFontItemsChecked(module);
  }

  public static List<FontItem> provideFontItemsChecked(EditorModule instance) {
    return Preconditions.checkNotNull(instance.fontItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
