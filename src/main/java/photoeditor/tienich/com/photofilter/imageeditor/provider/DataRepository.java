/*
 * Gives callers one place to read and write stickers, styles and categories. The constructor takes
 * the shared database and keeps its three DAOs, and each method forwards to the matching DAO
 * unchanged. Reads return LiveData that refreshes itself; writes run synchronously on the calling
 * thread.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.ArtStyleRecord;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.CategoryItem;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;

public class DataRepository {

    private StickerDao stickerDao;
    private CategoryDao categoryDao;
    private StyleDao styleDao;

    public DataRepository(Context context) {

        // Every repository shares the one database instance, so rows inserted through one
        // repository reach the LiveData returned by another.
        AlohaRoomDatabase mDb = AlohaRoomDatabase.getInstance(context);
        stickerDao = mDb.getStickerDao();
        categoryDao = mDb.getCategoryDao();
        styleDao = mDb.getStyleDao();
    }

    public LiveData<List<StickerRecord>> getStickers(String categoryName) {
        return stickerDao.getStickers(categoryName);
    }

    public LiveData<List<ArtStyleRecord>> getStyles() {
        return styleDao.getAllStyles();
    }

    public LiveData<List<CategoryItem>> getCategories() {
        return categoryDao.getAllCategories();
    }

    public void insertStickers(List<StickerRecord> stickers) {
        stickerDao.insertStickers(stickers);
    }

    public void insertStyles(List<ArtStyleRecord> styles) {
        styleDao.insertStyles(styles);
    }

    public void insertCategories(List<CategoryItem> categories) {
        categoryDao.insertCategories(categories);
    }
}
