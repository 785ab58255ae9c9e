/*
 * Checks that the Room database's category, sticker and style tables return inserted rows through
 * their LiveData queries, and that inserting a row again leaves the first copy in place. observe
 * attaches a permanent observer that collects every value a query emits. awaitLatest then pumps
 * the main looper until the newest emission has the wanted size. Main-thread queries are allowed
 * because the test inserts on the main thread.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.ArtStyleRecord;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.CategoryItem;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlohaRoomDatabaseTest {

    @Test
    public void insertsAreReadBackThroughLiveDataQueriesAndRepeatsAreIgnored() {
        // The test inserts on its own thread, the main one (the app inserts from the sync's workers).
        AlohaRoomDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                AlohaRoomDatabase.class, "aloha_database").fallbackToDestructiveMigration()
                .allowMainThreadQueries().build();

        // The observer is attached before any insert, and the empty first emission is awaited so
        // that every later emission follows an insert.
        List<List<CategoryItem>> categories = observe(db.getCategoryDao().getAllCategories());
        awaitLatest(categories, 0);
        db.getCategoryDao().insertCategories(Arrays.asList(new CategoryItem("Food"), new CategoryItem("Animals")));
        // "Food" comes a second time; three names rather than four show that the repeat is
        // ignored.
        db.getCategoryDao().insertCategories(Arrays.asList(new CategoryItem("Food"), new CategoryItem("Plants")));
        List<String> names = new ArrayList<>();
        for (CategoryItem item : awaitLatest(categories, 3)) {
            names.add(item.getName());
        }
        // Returned in alphabetical order, not insertion order.
        assertEquals(Arrays.asList("Animals", "Food", "Plants"), names);

        db.getStickerDao().insertStickers(Arrays.asList(sticker("a1.png", "Animals", true),
                sticker("f1.png", "Food", false), sticker("a2.png", "Animals", false)));
        // The path a1.png again, now under Food and not new; the Animals query below still shows
        // it as Animals and new, so the first row stands.
        db.getStickerDao().insertStickers(Arrays.asList(sticker("a1.png", "Food", false)));
        List<String> paths = new ArrayList<>();
        // The lower-case "animals" still matches rows stored as "Animals".
        for (StickerRecord sticker : awaitLatest(observe(db.getStickerDao().getStickers("animals")), 2)) {
            assertEquals("Animals", sticker.getCategoryName());
            paths.add(sticker.getStickerPath() + (sticker.isNew() ? " new" : ""));
        }
        // Sorted because the query's order is not what is under test.
        Collections.sort(paths);
        assertEquals(Arrays.asList("a1.png new", "a2.png"), paths);

        // A style is kept under its style id (StylePath), with its name and thumbnail.
        db.getStyleDao().insertStyles(Arrays.asList(style("7", "Sketch", "sketch.jpg")));
        // The same style id 7 again with another title and thumbnail; the assertions below expect
        // the first insert's values.
        db.getStyleDao().insertStyles(Arrays.asList(style("7", "Other", "other.jpg")));
        ArtStyleRecord stored = awaitLatest(observe(db.getStyleDao().getAllStyles()), 1).get(0);
        assertEquals("7", stored.getStyle());
        assertEquals("Sketch", stored.getTitle());
        assertEquals("sketch.jpg", stored.getThumbnailPath());
    }

    /**
     * observeForever stays attached, so every later change to the table appends one more list to
     * the returned one.
     */
    private static <T> List<T> observe(LiveData<T> liveData) {
        List<T> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        return seen;
    }

    /**
     * Runs the main looper until the latest list the observer saw has {@code size} items, and
     * returns it: each query runs on a background thread and posts its result back.
     */
    private static <T> List<T> awaitLatest(List<List<T>> seen, int size) {
        // The cast works because Robolectric's paused looper mode is in use, which poll needs.
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).size() != size); i++) {
            // Runs what is queued, waits up to 50 ms for a result posted from Room's thread, then
            // runs that result too.
            looper.idle();
            looper.poll(50);
            looper.idle();
        }
        // The message lists every emission seen, to show what arrived instead.
        assertTrue("no list of " + size + " in " + seen, !seen.isEmpty() && seen.get(seen.size() - 1).size() == size);
        return seen.get(seen.size() - 1);
    }

    private static StickerRecord sticker(String path, String category, boolean isNew) {
        StickerRecord sticker = new StickerRecord();
        sticker.setStickerPath(path);
        sticker.setCategoryName(category);
        sticker.setNew(isNew);
        return sticker;
    }

    private static ArtStyleRecord style(String id, String title, String thumbnailPath) {
        ArtStyleRecord style = new ArtStyleRecord();
        style.setStyle(id);
        style.setTitle(title);
        style.setThumbnailPath(thumbnailPath);
        return style;
    }
}
