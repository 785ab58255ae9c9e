/*
 * Tests ResourceDownloader's category and sticker fetches and its style upload against a local
 * resource server, which ResourceServerRule starts from a folder of files. The tests check that
 * each call reports either the parsed list or a numbered error state. Every callback appends lines
 * to results and counts down the done latch. await runs the main looper until that latch reaches
 * zero, then installs a fresh latch so the next call in the same test can be awaited too. results
 * keeps growing across calls, so a test with several calls asserts the whole sequence once at the
 * end.
 */
package photoeditor.tienich.com.photofilter.imageeditor.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static photoeditor.tienich.com.photofilter.imageeditor.ui.ResourceServerRule.SAMPLE_DATA;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import photoeditor.tienich.com.photofilter.imageeditor.TestApp;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.ui.ResourceServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceDownloaderTest {
    /**
     * Holds the folders served in place of the sample data and the files given to uploads; JUnit
     * deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Points AppConstants.configUrl at a free local port while a test runs, then stops the server
     * and puts the setting back.
     */
    @Rule
    public ResourceServerRule server = new ResourceServerRule();

    /**
     * One entry per report, in arrival order; a list callback adds one entry per item.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Not final: await replaces it after each wait, so one latch covers exactly one downloader
     * call.
     */
    private CountDownLatch done = new CountDownLatch(1);
    /**
     * JUnit builds a new instance for every test, so this holds the static value from before the
     * test changes it.
     */
    private final String baseUrl = ResourceDownloader.baseUrl;

    @After
    public void restoreBaseUrl() {
        // baseUrl is static, so a value set by one test would otherwise remain for the tests after
        // it.
        ResourceDownloader.baseUrl = baseUrl;
    }

    @Test
    public void fetchCategoriesReturnsTheListedCategories() throws Exception {
        server.start(SAMPLE_DATA);
        new ResourceDownloader(categoryCallback()).fetchCategories();

        await();
        // The order the sample data lists them in; the database read in SyncServiceTest returns
        // the same names sorted instead.
        assertEquals(Arrays.asList("love", "emoji", "overlay", "frames"), results);
    }

    @Test
    public void fetchStickersReturnsTheListedStickers() throws Exception {
        server.start(SAMPLE_DATA);
        new ResourceDownloader(stickerCallback()).fetchStickers();

        await();
        // The sample data lists eight stickers; the first and last entries check both the order
        // and that the URL is the server-relative path.
        assertEquals(8, results.size());
        assertEquals("heart /stickers/love/heart.png love", results.get(0));
        assertEquals("leaf /stickers/frames/leaf.png frames", results.get(7));
    }

    @Test
    public void aServerAnsweringAnErrorGivesError1() throws Exception {
        File data = folder.newFolder();
        // Only the config page is served, so it loads, but the sticker list the downloader asks
        // for next has no file behind it.
        Files.copy(new File(SAMPLE_DATA, "config.html").toPath(), new File(data, "config.html").toPath());
        server.start(data);
        new ResourceDownloader(stickerCallback()).fetchStickers();

        await();
        // A single entry: the failure is reported as state 1 and no list callback follows.
        assertEquals(Arrays.asList("error 1"), results);
    }

    @Test
    public void aCategoryServerAnsweringAnErrorGivesError1() throws Exception {
        File data = folder.newFolder();
        Files.copy(new File(SAMPLE_DATA, "config.html").toPath(), new File(data, "config.html").toPath());
        server.start(data);
        new ResourceDownloader(categoryCallback()).fetchCategories();

        await();
        assertEquals(Arrays.asList("error 1"), results);
    }

    @Test
    public void noConfigPageGivesError1NoBaseUrlError2AndNoListServerError1() throws Exception {
        // A config page without the base-URL paragraph, first with nothing listening at its address.
        File data = folder.newFolder();
        Path config = new File(data, "config.html").toPath();
        Files.write(config, "<html><body><p id=\"h.p_intro\">x</p></body></html>".getBytes(StandardCharsets.UTF_8));
        server.start(data);
        // Starting and then stopping reserves the port and points the config URL at it, so the
        // first fetch of the config page finds nothing listening.
        server.stop();
        new ResourceDownloader(stickerCallback()).fetchStickers();
        await();

        // Served now, and no base URL known from before.
        server.start(data);
        // The page now loads, but it lacks the base-URL paragraph and no earlier value is left to
        // fall back on, giving state 2.
        ResourceDownloader.baseUrl = "";
        new ResourceDownloader(stickerCallback()).fetchStickers();
        await();

        // The base URL named is of a port where nothing listens.
        int closedPort;
        // Binding port 0 takes a free port, and the try-with-resources block closes it again,
        // leaving a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The server reads files from the folder, so rewriting the page changes the next response
        // without a restart; here the paragraph the downloader reads names the closed port.
        Files.write(config, ("<html><body><p id=\"h.p_vCnP3xMXwGO0\">base http://127.0.0.1:" + closedPort
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        new ResourceDownloader(stickerCallback()).fetchStickers();
        await();
        // One entry for each of the three calls, in order.
        assertEquals(Arrays.asList("error 1", "error 2", "error 1"), results);
    }

    @Test
    @Config(application = TestApp.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRefusedUploadGivesError1AndAResultThatIsNoImageError3() throws Exception {
        File data = folder.newFolder();
        server.start(data);
        File notAnImage = folder.newFile("photo.jpg");
        Files.write(notAnImage.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));
        // The port configUrl was given by server.start, which is the rule's own port.
        String address = "http://127.0.0.1:" + URI.create(AppConstants.configUrl).getPort() + "/";
        ResourceDownloader.BitmapCallback callback = new ResourceDownloader.BitmapCallback() {
            @Override
            public void onError(int state) {
                report("error " + state);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                report("bitmap");
            }
        };

        // No upload_istyle at this address.
        ResourceDownloader.baseUrl = address + "other/";
        new ResourceDownloader(callback).uploadStyle(notAnImage.getPath(), "1", "android_x", "key");
        await();

        // The upload is stored; its result, loaded after 7 s, is no image however often it is tried.
        ResourceDownloader.baseUrl = address;
        new ResourceDownloader(callback).uploadStyle(notAnImage.getPath(), "1", "android_x", "key");
        // Each turn moves the main looper's clock on 7 s, so a delayed request for the result can
        // run, then waits up to 10 ms of real time for a report.
        for (int i = 0; i < 1000 && done.getCount() > 0; i++) {
            // The clock moves on by the wait before the result is asked for.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
            done.await(10, TimeUnit.MILLISECONDS);
        }
        // The latch is already at zero here, so this only asserts that and replaces the latch.
        await();
        // The stored "result" is the text file, which decodes to no bitmap, giving state 3.
        assertEquals(Arrays.asList("error 1", "error 3"), results);
    }

    @Test
    public void anUploadAnsweredWithNoResultGivesError1() throws Exception {
        File data = folder.newFolder();
        // The upload's answer: a success with an empty (null) body.
        new File(data, "other").mkdir();
        // The JSON literal null parses to a null body even though the request succeeds.
        Files.write(new File(data, "other/upload_istyle.json").toPath(), "null".getBytes(StandardCharsets.UTF_8));
        server.start(data);
        File photo = folder.newFile("photo.jpg");
        // Points uploads at the other/ folder, where the server finds upload_istyle.json.
        ResourceDownloader.baseUrl = "http://127.0.0.1:" + server.port() + "/other/";
        new ResourceDownloader(new ResourceDownloader.BitmapCallback() {
            @Override
            public void onError(int state) {
                report("error " + state);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                report("bitmap");
            }
        }).uploadStyle(photo.getPath(), "1", "android_x", "key");

        await();
        assertEquals(Arrays.asList("error 1"), results);
    }

    /**
     * Errors go through report; a loaded list adds each category name and then counts down once,
     * so many entries cost only one count.
     */
    private ResourceDownloader.CategoryCallback categoryCallback() {
        return new ResourceDownloader.CategoryCallback() {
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
        };
    }

    /**
     * Each sticker becomes one "name url category" entry; the count-down happens once per list.
     */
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

    /**
     * Used for error states and single results: one entry and one count-down.
     */
    private void report(String result) {
        results.add(result);
        done.countDown();
    }

    /** Runs the main looper, where the responses arrive, until a callback has reported. */
    private void await() throws InterruptedException {
        // At most 1000 turns of idling and a 10 ms wait, so about ten seconds of real time before
        // giving up.
        for (int i = 0; i < 1000 && done.getCount() > 0; i++) {
            shadowOf(getMainLooper()).idle();
            done.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals("a callback reported", 0, done.getCount());
        // Without a fresh latch, the next await would return at once on the spent one.
        done = new CountDownLatch(1);
    }
}
