package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.lifecycle.LiveData;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;

/**
 * Declares a batch insert of StickerRecord rows and an observable list of the stickers whose
 * category matches a given name.
 */
public interface StickerDao {

    void insertStickers(List<StickerRecord> stickers);

    LiveData<List<StickerRecord>> getStickers(String categoryName);
}
