/*
 * Follows the usual Dagger factory shape: the instance method get() and the static provideInstance
 * both go through provideStickerDecorationsChecked, so the module call and the null check are in
 * one place.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerDecorations;

/**
 * Each get() asks the module for a new StickerDecorations. Nothing in this class keeps the instance.
 */
public final class StickerDecorationsFactory implements Factory<StickerDecorations> {
  private EditorModule module;

  public StickerDecorationsFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public StickerDecorations get() {
    return provideInstance(module);
  }

  public static StickerDecorations provideInstance(EditorModule module) {
    return provideStickerDecorationsChecked(module);
  }

  public static StickerDecorations provideStickerDecorationsChecked(EditorModule instance) {
    // checkNotNull returns the module's object unchanged, or throws with this message if the
    // module returned null.
    return Preconditions.checkNotNull(instance.provideStickerDecorations(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
