package photoeditor.tienich.com.photofilter.imageeditor.di2;

import android.content.Context;

import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerItem;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.TextSticker;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorPickerPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontListPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ShapePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerBitmapPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerCategoryPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerPanelPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialog;

/**
 * Each inject fills the fields of an instance created elsewhere; callers reach it through
 * App.getComponent().
 */
public interface EditorComponent {
  /**
   * Returns the Context supplied through ContextModule.
   */
  Context getContext();

  void inject(ShapePresenter presenter);

  void inject(StickerCategoryPresenter presenter);

  void inject(FontListPresenter presenter);

  void inject(StickerPanelPresenter presenter);

  void inject(ColorListPresenter presenter);

  void inject(ColorPickerPresenter presenter);

  void inject(FontPresenter presenter);

  void inject(FontPickerDialog dialog);

  void inject(StickerItem stickerItem);

  void inject(TextSticker textSticker);

  void inject(ArtEffectPresenter presenter);

  /**
   * DaggerEditorComponent sets nothing on StickerImagePresenter or StickerBitmapPresenter, so
   * these calls leave them unchanged.
   */
  void inject(StickerImagePresenter presenter);

  void inject(StickerBitmapPresenter presenter);
}
