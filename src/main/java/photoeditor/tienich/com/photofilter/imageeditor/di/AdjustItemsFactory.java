/*
 * Hands the adjust-tool list to Dagger. get() and the static provideInstance both end in
 * provideAdjustItems, which calls EditorModule.adjustItems() and turns a null result into a
 * NullPointerException carrying the given message. Nothing is cached, so every get() asks the
 * module again and receives a new list.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

public final class AdjustItemsFactory implements Factory<List<AdjustItem>> {
  private final EditorModule module;

  public AdjustItemsFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public List<AdjustItem> get() {
    return provideInstance(module);
  }

  public static List<AdjustItem> provideInstance(EditorModule module) {
    return provideAdjustItems(module);
  }

  public static AdjustItemsFactory create(EditorModule module) {
    return new AdjustItemsFactory(module);
  }

  public static List<AdjustItem> provideAdjustItems(EditorModule instance) {
    return Preconditions.checkNotNull(instance.adjustItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
