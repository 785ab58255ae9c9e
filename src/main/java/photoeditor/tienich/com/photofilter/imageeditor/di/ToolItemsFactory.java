/*
 * Supplies the tool list for dependency injection from EditorModule.toolItems, which is asked
 * again on each get.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;

public final class ToolItemsFactory implements Factory<List<Tool>> {
  private final EditorModule source;

  public ToolItemsFactory(EditorModule source) {
    this.source = source;
  }

  @Override public List<Tool> get() {
    return provideListFrom(source);
  }

  public static List<Tool> provideListFrom(EditorModule instance) {
    return proxyProvideList(instance);
  }

  /**
   * create builds the same factory as the constructor and serves as its static entry point.
   */
  public static ToolItemsFactory create(EditorModule module) {
    return new ToolItemsFactory(module);
  }

  public static List<Tool> proxyProvideList(EditorModule instance) {
    // A null tool list from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.toolItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
