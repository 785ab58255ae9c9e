package photoeditor.tienich.com.photofilter.imageeditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.ImageProcessor;

/**
 * Each get() asks the module for a new ImageProcessor. Nothing in this class keeps the instance.
 */
public final class ImageProcessorFactory implements Factory<ImageProcessor> {
  private EditorModule module;

  public ImageProcessorFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public ImageProcessor get() {
    return provideInstance(module);
  }

  public static ImageProcessor provideInstance(EditorModule module) {
    return provideImageProcessorChecked(module);
  }

  public static ImageProcessor provideImageProcessorChecked(EditorModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideImageProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
