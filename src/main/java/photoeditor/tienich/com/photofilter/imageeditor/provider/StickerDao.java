package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.lifecycle.LiveData;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.Sticker2;

/**
 * Stickers are keyed by path; lookup by category uses a LIKE pattern.
 */
public interface StickerDao {

    void insertStickers(List<Sticker2> stickers);

    LiveData<List<Sticker2>> getStickers(String categoryName);
}
