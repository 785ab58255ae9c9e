/*
 * Declares the editor's injection entry points: a getContext accessor and one inject overload for
 * each presenter, dialog or sticker type. App builds one instance at startup and hands it out
 * through App.getComponent, and DaggerEditorComponent is the implementation that does the binding.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di2;

import android.content.Context;

import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerItem;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.TextSticker;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BrushPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FiltersPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FramePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.AdjustPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.OverlayPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialog;

public interface EditorComponent {
  /**
   * Returns the Context given to ContextModule at build time. The implementation caches it, so
   * repeated calls return the same object.
   */
  Context getContext();

  /**
   * The overload is chosen by the argument's declared type. An object passed as one of these types
   * receives only the items bound for that type.
   */
  void inject(ToolsPresenter presenter);

  void inject(AdjustPresenter presenter);

  void inject(FiltersPresenter presenter);

  void inject(OverlayPresenter presenter);

  void inject(ColorListPresenter presenter);

  void inject(BrushPresenter presenter);

  void inject(FontPresenter presenter);

  void inject(FontPickerDialog dialog);

  /**
   * Sticker and text items get decorations fetched from the module on each call, so each injected
   * item receives its own fetched result.
   */
  void inject(StickerItem stickerItem);

  void inject(TextSticker textSticker);

  void inject(ArtEffectPresenter presenter);

  /**
   * DaggerEditorComponent sets nothing on StickerImagePresenter or FramePresenter, so
   * these calls leave them unchanged.
   */
  void inject(StickerImagePresenter presenter);

  void inject(FramePresenter presenter);
}
