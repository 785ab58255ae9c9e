package photoeditor.tienich.com.photofilter.imageeditor.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

/**
 * Provider for the FontItem list. Each get() returns a new empty list from the module.
 */
public final class OverlayItemsFactory implements Factory<List<FontItem>> {
  private EditorModule module;

  public OverlayItemsFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public List<FontItem> get() {
    return provideInstance(module);
  }

  public static List<FontItem> provideInstance(EditorModule module) {
    return provideOverlayItemsChecked(module);
  }

  public static List<FontItem> provideOverlayItemsChecked(EditorModule instance) {
    // A null list from the module causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.overlayItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
