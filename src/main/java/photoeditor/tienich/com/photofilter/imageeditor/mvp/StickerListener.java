package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

/**
 * Views attached to StickerBroadcaster receive added sticker bitmaps through this interface.
 */
public interface StickerListener extends com.a.a.h {

  void addSticker(Bitmap sticker);
}
