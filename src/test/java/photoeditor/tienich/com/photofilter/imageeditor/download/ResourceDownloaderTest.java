package photoeditor.tienich.com.photofilter.imageeditor.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static photoeditor.tienich.com.photofilter.imageeditor.ui.ResourceServerRule.SAMPLE_DATA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.ui.ResourceServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public ResourceServerRule server = new ResourceServerRule();

    private final List<String> results = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);

    @Test
    public void fetchCategoriesReturnsTheListedCategories() throws Exception {
        server.start(SAMPLE_DATA);
        new ResourceDownloader(new ResourceDownloader.CategoryCallback() {
            @Override
            public void onError(int state) {
                report("error " + state);
            }

            @Override
            public void onCategoriesLoaded(List<Category> categories) {
                for (Category category : categories) {
                    results.add(category.getName());
                }
                done.countDown();
            }
        }).fetchCategories();

        await();
        assertEquals(Arrays.asList("love", "emoji", "overlay", "frames"), results);
    }

    @Test
    public void fetchStickersReturnsTheListedStickers() throws Exception {
        server.start(SAMPLE_DATA);
        new ResourceDownloader(stickerCallback()).fetchStickers();

        await();
        assertEquals(8, results.size());
        assertEquals("heart /stickers/love/heart.png love", results.get(0));
        assertEquals("leaf /stickers/frames/leaf.png frames", results.get(7));
    }

    @Test
    public void aServerAnsweringAnErrorGivesError1() throws Exception {
        File data = folder.newFolder();
        Files.copy(new File(SAMPLE_DATA, "config.html").toPath(), new File(data, "config.html").toPath());
        server.start(data);
        new ResourceDownloader(stickerCallback()).fetchStickers();

        await();
        assertEquals(Arrays.asList("error 1"), results);
    }

    private ResourceDownloader.StickerCallback stickerCallback() {
        return new ResourceDownloader.StickerCallback() {
            @Override
            public void onError(int state) {
                report("error " + state);
            }

            @Override
            public void onStickersLoaded(List<Sticker> list) {
                for (Sticker sticker : list) {
                    results.add(sticker.getName() + " " + sticker.getUrl() + " " + sticker.getCategoryName());
                }
                done.countDown();
            }
        };
    }

    private void report(String result) {
        results.add(result);
        done.countDown();
    }

    /** Runs the main looper, where the responses arrive, until a callback has reported. */
    private void await() throws InterruptedException {
        for (int i = 0; i < 1000 && done.getCount() > 0; i++) {
            shadowOf(getMainLooper()).idle();
            done.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals("a callback reported", 0, done.getCount());
    }
}
