/*
 * Declares the callback through which a view receives each new sticker Bitmap.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import com.arellomobile.mvp.MvpView;

import android.graphics.Bitmap;

public interface StickerListener extends MvpView {

  void addSticker(Bitmap sticker);
}
