/*
 * Runs as an IntentService that downloads categories, stickers and art styles and copies them into
 * a DataRepository. onHandleIntent reads a SyncType from the SYNC_TYPE extra, sizes a latch to the
 * number of kinds it will fetch, starts each fetch, then blocks until every started kind has
 * either been inserted or reported an error. Each sync method converts the downloaded models into
 * storage records inside its callback and hands the insert to a one-task executor, whose task
 * counts the latch down after inserting.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import photoeditor.tienich.com.photofilter.imageeditor.download.ResourceDownloader;
import photoeditor.tienich.com.photofilter.imageeditor.models.ArtStyleItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.provider.DataRepository;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.ArtStyleRecord;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.CategoryItem;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;

public class SyncService extends IntentService {
    /**
     * Created in the constructor and shared by all three sync paths for their inserts.
     */
    DataRepository cache;
    /** Counted down once per kind when its rows are stored or its fetch failed. */
    CountDownLatch done;
    public SyncService() {
        super("");
        cache  = new DataRepository(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra defaults to 0, which maps to NONE and so syncs all three kinds.
        SyncType type = SyncType.fromCode(intent.getIntExtra("SYNC_TYPE",0));
        // The count must match how many sync methods the switch below starts: NONE falls to the
        // default branch, which starts three, and each single-kind case starts one; a count set
        // too high would leave await blocked for good.
        done = new CountDownLatch(type == SyncType.NONE ? 3 : 1);
        switch (type) {
            case CATEGORY:
                syncCategories();
                break;
            case STYLE:
                syncStyles();
                break;
            case STICKER:
                syncStickers();
                break;
            // Reached by NONE; each of the three calls below counts the latch down once, on
            // success or error.
            default:
                syncCategories();
                syncStickers();
                syncStyles();
                break;
        }
        // The service stops when this returns: wait for the callbacks and their inserts.
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it after the wait is
            // abandoned.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Fetches the style list and stores one ArtStyleRecord per item, copying its style, thumbnail
     * path, title and description. Results arrive only through the callback.
     */
    public void syncStyles() {

        ResourceDownloader.StyleCallback cb = new ResourceDownloader.StyleCallback() {
            @Override
            public void onStylesLoaded(List<ArtStyleItem> styles) {

                // A null list is treated as empty, so an empty insert still runs and the latch is
                // still counted down.
                if(styles == null) {
                    styles = new ArrayList<>();
                }
                final List<ArtStyleRecord> list = new ArrayList<>();
                for(int i=0;i<styles.size();i++) {
                    ArtStyleItem item = styles.get(i);
                    ArtStyleRecord rec = new ArtStyleRecord();
                    rec.setStyle(item.getStyle());
                    rec.setThumbnailPath(item.getThumbnailPath());
                    rec.setTitle(item.getTitle());
                    rec.setDescription(item.getDescription());
                    list.add(rec);
                }
                // The insert runs on its own thread, and countDown follows it so onHandleIntent
                // does not return before the rows are stored.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        SyncService.this.cache.insertStyles(list);
                        done.countDown();
                    }
                });
                // shutdown only stops new tasks; the already queued insert still runs, and the
                // thread ends after it.
                executor.shutdown();
            }

            @Override
            public void onError(int code) {
                // An error stores nothing but still counts down, since otherwise await would wait
                // for a result that never comes.
                done.countDown();
            }
        };
        ResourceDownloader downloader = new ResourceDownloader(cb);
        downloader.fetchStyles();

    }

    /**
     * Like syncStyles, but copies each sticker's URL and category name into a StickerRecord and
     * inserts that list.
     */
    public void syncStickers() {
        ResourceDownloader.StickerCallback cb = new ResourceDownloader.StickerCallback() {
            @Override
            public void onStickersLoaded(List<Sticker> stickers) {
                // Null means no stickers; the empty list keeps the insert and count-down path
                // unchanged.
                if(stickers == null) {
                    stickers = new ArrayList<>();
                }
                final List<StickerRecord> list = new ArrayList<>();
                for(int i=0;i<stickers.size();i++) {
                    Sticker item = stickers.get(i);
                    StickerRecord rec = new StickerRecord();
                    rec.setUrl(item.getUrl());
                    rec.setCategoryName(item.getCategoryName());
                    list.add(rec);
                }
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        SyncService.this.cache.insertStickers(list);
                        done.countDown();
                    }
                });
                executor.shutdown();
            }

            @Override
            public void onError(int code) {
                done.countDown();
            }
        };
        ResourceDownloader downloader = new ResourceDownloader(cb);
        downloader.fetchStickers();
    }

    /**
     * Like syncStyles, but stores one CategoryItem holding only each category's name.
     */
    public void syncCategories() {
        ResourceDownloader.CategoryCallback cb = new ResourceDownloader.CategoryCallback() {
            @Override
            public void onCategoriesLoaded(List<Category> categories) {
                if(categories == null) {
                    categories = new ArrayList<>();
                }
                final List<CategoryItem> list = new ArrayList<>();
                for(int i=0; i< categories.size(); i++) {
                    Category item = categories.get(i);
                    CategoryItem rec = new CategoryItem(item.getName());
                    list.add(rec);
                }
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        SyncService.this.cache.insertCategories(list);
                        done.countDown();
                    }
                });
                executor.shutdown();
            }

            @Override
            public void onError(int code) {
                // Counts down without inserting when the category fetch fails.
                done.countDown();
            }
        };
        ResourceDownloader downloader = new ResourceDownloader(cb);
        downloader.fetchCategories();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is used only through started intents.
        return null;
    }
}
