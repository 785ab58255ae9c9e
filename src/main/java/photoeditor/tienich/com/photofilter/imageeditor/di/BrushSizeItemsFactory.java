/*
 * Supplies the brush size list for dependency injection; get passes through provideListFrom and
 * proxyProvideList to EditorModule.brushSizeItems.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;

public final class BrushSizeItemsFactory implements Factory<List<BrushSize>> {
  private final EditorModule source;

  public BrushSizeItemsFactory(EditorModule source) {
    this.source = source;
  }

  /**
   * Each call asks the module again, and the factory keeps no copy of the list.
   */
  @Override public List<BrushSize> get() {
    return provideListFrom(source);
  }

  public static List<BrushSize> provideListFrom(EditorModule instance) {
    return proxyProvideList(instance);
  }

  public static BrushSizeItemsFactory create(EditorModule module) {
    return new BrushSizeItemsFactory(module);
  }

  public static List<BrushSize> proxyProvideList(EditorModule instance) {
    // A null list from the module ends in a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.brushSizeItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
