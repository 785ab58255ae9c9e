package photoeditor.tienich.com.photofilter.imageeditor.di2;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerBinder;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerItem;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.TextBinder;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.TextSticker;
import photoeditor.tienich.com.photofilter.imageeditor.di.AdjustItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.ArtStyleItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.ColorItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.ContextFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.ContextModule;
import photoeditor.tienich.com.photofilter.imageeditor.di.EditorModule;
import photoeditor.tienich.com.photofilter.imageeditor.di.FilterItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.FirstListProvider;
import photoeditor.tienich.com.photofilter.imageeditor.di.ImageProcessorFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.OverlayItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.SecondListProvider;
import photoeditor.tienich.com.photofilter.imageeditor.di.ThirdListProvider;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtStylesBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.CallbackBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.CategoryBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorPickerBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorPickerPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontListBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontListPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ShapeBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ShapePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerBitmapPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerCategoryPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerPanelPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialog;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialogHelper;

/**
 * Builds every editor dependency from one ContextModule and one EditorModule. Instances come only
 * from builder().build().
 */
public final class DaggerEditorComponent implements EditorComponent {
  private Provider<Context> contextProvider;

  private AdjustItemsFactory dataProvider;

  private FilterItemsFactory prefsProvider;

  private ColorItemsFactory fileProvider;

  private FirstListProvider settingsProvider;

  private ThirdListProvider fontProvider;

  private ArtStyleItemsFactory bitmapProvider;

  private SecondListProvider cacheProvider;

  private EditorModule editorModule;

  /**
   * Private, so the checks in Builder.build() always run first.
   */
  private DaggerEditorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads only the builder and no other field, so the order of these steps does
   * not matter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This is the only dependency built from appModule; everything else comes from moduleHolder.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));
    // Field names do not follow the factory types. fontProvider holds ThirdListProvider and feeds
    // ShapeBinder, and dataProvider holds AdjustItemsFactory. Check the type before reusing a
    // field.
    this.fontProvider = ThirdListProvider.create(builder.moduleHolder);
    this.dataProvider = AdjustItemsFactory.create(builder.moduleHolder);
    this.prefsProvider = FilterItemsFactory.create(builder.moduleHolder);
    this.settingsProvider = FirstListProvider.create(builder.moduleHolder);
    // Kept for the ...Checked calls below, which use the module directly instead of a stored
    // factory.
    this.editorModule = builder.moduleHolder;
    this.cacheProvider = SecondListProvider.create(builder.moduleHolder);
    this.fileProvider = ColorItemsFactory.create(builder.moduleHolder);
    this.bitmapProvider = ArtStyleItemsFactory.create(builder.moduleHolder);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(ShapePresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(StickerCategoryPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(FontListPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(StickerPanelPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(ColorListPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(ColorPickerPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(FontPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(FontPickerDialog dialog) {
    injectMembers(dialog);
  }

  @Override
  public void inject(StickerItem stickerItem) {
    injectMembers(stickerItem);
  }

  @Override
  public void inject(TextSticker textSticker) {
    injectMembers(textSticker);
  }

  @Override
  public void inject(ArtEffectPresenter presenter) {
    injectMembers(presenter);
  }

  // No members to inject.
  @Override
  public void inject(StickerImagePresenter presenter) {

  }

  // No members to inject.
  @Override
  public void inject(StickerBitmapPresenter presenter) {

  }

  private ShapePresenter injectMembers(ShapePresenter instance) {
    ShapeBinder.bindShapes(instance, DoubleCheck.lazy(fontProvider));
    return instance;
  }

  private StickerCategoryPresenter injectMembers(StickerCategoryPresenter instance) {
    CategoryBinder.bindCategories(instance, DoubleCheck.lazy(dataProvider));
    return instance;
  }

  private FontListPresenter injectMembers(FontListPresenter instance) {
    FontListBinder.bindFonts(instance, DoubleCheck.lazy(prefsProvider));
    return instance;
  }

  private StickerPanelPresenter injectMembers(StickerPanelPresenter instance) {
    CallbackBinder.bindCallback(instance, DoubleCheck.lazy(settingsProvider));
    return instance;
  }

  private ColorListPresenter injectMembers(ColorListPresenter instance) {
    // Calls the module again on every injection, because no stored factory exists for color items.
    ColorListBinder.bindColors(instance,
        ColorItemsFactory.provideColorItemsChecked(editorModule));
    return instance;
  }

  /**
   * Binds two separate lists: items from SecondListProvider and color items from
   * ColorItemsFactory.
   */
  private ColorPickerPresenter injectMembers(ColorPickerPresenter instance) {
    ColorPickerBinder.bindItems(instance, DoubleCheck.lazy(cacheProvider));
    ColorPickerBinder.bindColorItems(instance, DoubleCheck.lazy(fileProvider));
    return instance;
  }

  /**
   * FontPresenter and FontPickerDialog both receive the module's overlay items as their fonts.
   */
  private FontPresenter injectMembers(FontPresenter instance) {
    FontBinder.bindFontFiles(instance,
        OverlayItemsFactory.provideOverlayItemsChecked(editorModule));
    return instance;
  }

  private FontPickerDialog injectMembers(FontPickerDialog instance) {
    FontPickerDialogHelper.setFonts(instance,
        OverlayItemsFactory.provideOverlayItemsChecked(editorModule));
    return instance;
  }

  /**
   * StickerItem and TextSticker each get an image processor from a new module call on every
   * injection.
   */
  private StickerItem injectMembers(StickerItem instance) {
    StickerBinder.bind(instance,
        ImageProcessorFactory.provideImageProcessorChecked(editorModule));
    return instance;
  }

  private TextSticker injectMembers(TextSticker instance) {
    TextBinder.bind(instance,
        ImageProcessorFactory.provideImageProcessorChecked(editorModule));
    return instance;
  }

  private ArtEffectPresenter injectMembers(ArtEffectPresenter instance) {
    ArtStylesBinder.bindArtStyles(instance, DoubleCheck.lazy(bitmapProvider));
    return instance;
  }

  public static final class Builder {
    private ContextModule appModule;

    private EditorModule moduleHolder;

    private Builder() {
    }

    public EditorComponent build() {
      // Throws when appModule() was never called on this builder.
      if (appModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName()
            + " must be set");
      }
      // moduleHolder has no setter, so this default EditorModule is always the one used.
      if (moduleHolder == null) {
        this.moduleHolder = new EditorModule();
      }
      return new DaggerEditorComponent(this);
    }

    /**
     * Sets the value for the {@link #appModule} field.
     * This is a required field for this component.
     *
     * @param appModule the {@link ContextModule} to be used for configuring
     *     injections. See the {@link ContextModule} class for documentation.
     */
    public Builder appModule(ContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

  }
}
