/*
 * Hands the colour palette to Dagger: get() goes through provideInstance to
 * provideColorItemsChecked, which calls EditorModule.colorItems() and throws NullPointerException
 * if it returns null. No result is kept between calls, so each get() yields a new fixed-size list.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

public final class ColorItemsFactory implements Factory<List<ColorItem>> {
  private final EditorModule module;

  public ColorItemsFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public List<ColorItem> get() {
    return provideInstance(module);
  }

  public static List<ColorItem> provideInstance(EditorModule module) {
    return provideColorItemsChecked(module);
  }

  public static ColorItemsFactory create(EditorModule module) {
    return new ColorItemsFactory(module);
  }

  public static List<ColorItem> provideColorItemsChecked(EditorModule instance) {
    return Preconditions.checkNotNull(instance.colorItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
