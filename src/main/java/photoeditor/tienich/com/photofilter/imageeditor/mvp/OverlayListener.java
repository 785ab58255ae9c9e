/*
 * Declares the callbacks through which a view receives overlay data: a Bitmap to show, and the
 * sticker and blend-mode lists for its adapter.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;

public interface OverlayListener extends MvpView {

  void setOverlay(Bitmap overlay);

  void setupAdapter(List<Sticker> stickers, List<BlendModeItem> stickerPacks);
}
