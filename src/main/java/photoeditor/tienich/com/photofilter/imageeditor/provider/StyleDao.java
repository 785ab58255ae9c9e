package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.lifecycle.LiveData;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.ArtStyleRecord;

/**
 * Declares a batch insert of ArtStyleRecord rows and an observable list of every stored style.
 */
public interface StyleDao {
    void insertStyles(List<ArtStyleRecord> styles);

    LiveData<List<ArtStyleRecord>> getAllStyles();
}
