/*
 * Supplies the blend mode list for dependency injection by asking EditorModule for it each time
 * get is called, and rejects a null result.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;

public final class BlendModeItemsFactory implements Factory<List<BlendModeItem>> {
  private final EditorModule source;

  public BlendModeItemsFactory(EditorModule source) {
    this.source = source;
  }

  /**
   * Nothing is cached here, so every call reaches the module method again.
   */
  @Override public List<BlendModeItem> get() {
    return provideListFrom(source);
  }

  public static List<BlendModeItem> provideListFrom(EditorModule instance) {
    return proxyProvideList(instance);
  }

  public static BlendModeItemsFactory create(EditorModule module) {
    return new BlendModeItemsFactory(module);
  }

  public static List<BlendModeItem> proxyProvideList(EditorModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.blendModeItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
