/*
 * Implements EditorComponent by turning two modules into providers and passing item lists to
 * static binder methods that set them on presenters, dialogs and sticker items. Builder.build
 * requires a ContextModule and creates a default EditorModule, and the constructor's initialize
 * step creates the providers once per component. Each inject call goes to a private injectMembers
 * overload. Most overloads wrap a provider in DoubleCheck.lazy, so the list is built on the
 * target's first get and then reused by that target. Colors for ColorListPresenter, fonts and
 * sticker decorations are instead fetched from the module straight away on every injection.
 */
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
import photoeditor.tienich.com.photofilter.imageeditor.di.BlendModeItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.StickerDecorationsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.FontItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.BrushSizeItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.di.ToolItemsFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtStylesBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BlendModeItemsBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.AdjustItemsBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BrushBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BrushPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FiltersBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FiltersPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsBinder;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FramePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.AdjustPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.OverlayPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialog;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialogHelper;

public final class DaggerEditorComponent implements EditorComponent {
  /**
   * Wrapped in DoubleCheck.provider, so getContext returns the same Context on every call after
   * the first.
   */
  private Provider<Context> contextProvider;

  /**
   * The item factories below are stored without DoubleCheck.provider. Caching comes only from the
   * DoubleCheck.lazy wrapper made in each injectMembers call.
   */
  private AdjustItemsFactory adjustItemsProvider;

  private FilterItemsFactory filterItemsProvider;

  private ColorItemsFactory colorItemsProvider;

  private BlendModeItemsFactory blendModeItemsProvider;

  private ToolItemsFactory toolItemsProvider;

  private ArtStyleItemsFactory artStyleItemsProvider;

  private BrushSizeItemsFactory brushSizeItemsProvider;

  /**
   * Kept for the Checked calls, which read the module directly at injection time instead of
   * through a stored factory.
   */
  private EditorModule editorModule;

  /**
   * The constructor is private, so Builder.build is the only way to create a component, and build
   * has already checked the modules by then.
   */
  private DaggerEditorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * None of these factories depends on another, so the order of the assignments below does not
   * matter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This is the only dependency built from contextModule; everything else comes from editorModule.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.contextModule));
    this.toolItemsProvider = ToolItemsFactory.create(builder.editorModule);
    this.adjustItemsProvider = AdjustItemsFactory.create(builder.editorModule);
    this.filterItemsProvider = FilterItemsFactory.create(builder.editorModule);
    this.blendModeItemsProvider = BlendModeItemsFactory.create(builder.editorModule);
    this.editorModule = builder.editorModule;
    this.brushSizeItemsProvider = BrushSizeItemsFactory.create(builder.editorModule);
    this.colorItemsProvider = ColorItemsFactory.create(builder.editorModule);
    this.artStyleItemsProvider = ArtStyleItemsFactory.create(builder.editorModule);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Each inject overload forwards to the injectMembers that matches the argument's declared type,
   * which Java chooses at compile time.
   */
  @Override
  public void inject(ToolsPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(AdjustPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(FiltersPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(OverlayPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(ColorListPresenter presenter) {
    injectMembers(presenter);
  }

  @Override
  public void inject(BrushPresenter presenter) {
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
  public void inject(FramePresenter presenter) {

  }

  /**
   * DoubleCheck.lazy makes a new memoizing wrapper on each injection. Two ToolsPresenter instances
   * therefore each build and keep their own tool list on their first get.
   */
  private ToolsPresenter injectMembers(ToolsPresenter instance) {
    ToolsBinder.bindTools(instance, DoubleCheck.lazy(toolItemsProvider));
    return instance;
  }

  private AdjustPresenter injectMembers(AdjustPresenter instance) {
    AdjustItemsBinder.bindAdjustItems(instance, DoubleCheck.lazy(adjustItemsProvider));
    return instance;
  }

  private FiltersPresenter injectMembers(FiltersPresenter instance) {
    FiltersBinder.bindFilters(instance, DoubleCheck.lazy(filterItemsProvider));
    return instance;
  }

  private OverlayPresenter injectMembers(OverlayPresenter instance) {
    BlendModeItemsBinder.bindBlendModeItems(instance, DoubleCheck.lazy(blendModeItemsProvider));
    return instance;
  }

  private ColorListPresenter injectMembers(ColorListPresenter instance) {
    // Unlike BrushPresenter's colors, this list is built eagerly during injection and is not
    // wrapped in a Lazy.
    ColorListBinder.bindColors(instance,
        ColorItemsFactory.provideColorItemsChecked(editorModule));
    return instance;
  }

  /**
   * Binds two separate lists: brush sizes from BrushSizeItemsFactory and color items from
   * ColorItemsFactory.
   */
  private BrushPresenter injectMembers(BrushPresenter instance) {
    // Each call makes its own lazy wrapper, so brush sizes and colors are built independently on
    // first use.
    BrushBinder.bindBrushSizes(instance, DoubleCheck.lazy(brushSizeItemsProvider));
    BrushBinder.bindColorItems(instance, DoubleCheck.lazy(colorItemsProvider));
    return instance;
  }

  /**
   * FontPresenter and FontPickerDialog both receive the module's font items.
   */
  private FontPresenter injectMembers(FontPresenter instance) {
    // Built eagerly during injection. FontPickerDialog below makes its own separate call, so the
    // presenter and the dialog do not share one fetched result.
    FontBinder.bindFontFiles(instance,
        FontItemsFactory.provideFontItemsChecked(editorModule));
    return instance;
  }

  private FontPickerDialog injectMembers(FontPickerDialog instance) {
    FontPickerDialogHelper.setFonts(instance,
        FontItemsFactory.provideFontItemsChecked(editorModule));
    return instance;
  }

  /**
   * StickerItem and TextSticker each get sticker decorations from a new module call on every
   * injection.
   */
  private StickerItem injectMembers(StickerItem instance) {
    StickerBinder.bind(instance,
        StickerDecorationsFactory.provideStickerDecorationsChecked(editorModule));
    return instance;
  }

  private TextSticker injectMembers(TextSticker instance) {
    TextBinder.bind(instance,
        StickerDecorationsFactory.provideStickerDecorationsChecked(editorModule));
    return instance;
  }

  private ArtEffectPresenter injectMembers(ArtEffectPresenter instance) {
    // Art styles are built lazily per presenter, the same way as the tools, filters and blend
    // modes above.
    ArtStylesBinder.bindArtStyles(instance, DoubleCheck.lazy(artStyleItemsProvider));
    return instance;
  }

  /**
   * Collects the modules before the component is built. Only contextModule has a setter, so
   * editorModule is always filled in by build.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private EditorModule editorModule;

    private Builder() {
    }

    public EditorComponent build() {
      // Throws when contextModule() was never called on this builder.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName()
            + " must be set");
      }
      // editorModule has no setter, so this default EditorModule is always the one used.
      if (editorModule == null) {
        this.editorModule = new EditorModule();
      }
      // The constructor reads both modules from this builder in initialize, so they must be final
      // by this point.
      return new DaggerEditorComponent(this);
    }

    /**
     * Sets the value for the {@link #contextModule} field.
     * This is a required field for this component.
     *
     * @param contextModule the {@link ContextModule} to be used for configuring
     *     injections. See the {@link ContextModule} class for documentation.
     */
    public Builder contextModule(ContextModule contextModule) {
      // Preconditions.checkNotNull throws NullPointerException, so a null module fails here rather
      // than later in build.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

  }
}
