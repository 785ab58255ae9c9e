/*
 * Hands the art-style list to Dagger the same way: get() goes through provideInstance to
 * provideArtStyleItems, which calls EditorModule.artStyleItems() and throws NullPointerException
 * on null. That method builds a new empty ArrayList each time, so the check passes and consumers
 * receive zero items.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photoeditor.tienich.com.photofilter.imageeditor.models.ArtStyleItem;

public final class ArtStyleItemsFactory implements Factory<List<ArtStyleItem>> {
  private final EditorModule module;

  public ArtStyleItemsFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public List<ArtStyleItem> get() {
    return provideInstance(module);
  }

  public static List<ArtStyleItem> provideInstance(EditorModule module) {
    return provideArtStyleItems(module);
  }

  public static ArtStyleItemsFactory create(EditorModule module) {
    return new ArtStyleItemsFactory(module);
  }

  public static List<ArtStyleItem> provideArtStyleItems(EditorModule instance) {
    return Preconditions.checkNotNull(instance.artStyleItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
