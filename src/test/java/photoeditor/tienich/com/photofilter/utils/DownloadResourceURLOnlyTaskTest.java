/*
 * Tests DownloadResourceURLOnlyTask, which reads a page's links, saves the images under the
 * activity's files dir, and reports completion or failure in its dialog's tv_download text. Each
 * test serves a generated page from a temp folder through ResourceServerRule and points
 * photofilter.sitesHost at it; restore clears that property. Two tests run AsyncTask work inline.
 * The third runs it on a thread of its own and uses two latches to close the dialog while the
 * first image is still downloading.
 */
package photoeditor.tienich.com.photofilter.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.ui.ResourceServerRule;

@RunWith(RobolectricTestRunner.class)
public class DownloadResourceURLOnlyTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public ResourceServerRule server = new ResourceServerRule();

    private AppCompatActivity activity;

    @Before
    public void host() {
        // A fresh activity per test gives the task its context and its files dir.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void restore() {
        System.clearProperty("photofilter.sitesHost");
    }

    @Test
    public void imageLinksWithoutAQueryAreDownloaded() throws Exception {
        String page = serve("<a href=\"/a.png\">a</a>", "a.png");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // No callback is passed; the outcome is read from the dialog and the files dir.
        new DownloadResourceURLOnlyTask(activity, null, "love", page, 0).execute();
        shadowOf(getMainLooper()).idle();

        assertTrue(new File(activity.getFilesDir(), "love/a.png").isFile());
        assertEquals("Download completed", shownText());
    }

    @Test
    public void aPageThatCannotBeReadIsNoCompletedDownload() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the page request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new DownloadResourceURLOnlyTask(activity, null, "love", "http://127.0.0.1:" + closedPort + "/page", 0).execute();
        shadowOf(getMainLooper()).idle();

        assertEquals("Download failed", shownText());
    }

    @Test
    public void closingTheDialogStopsBeforeTheNextImage() throws Exception {
        // Both links carry a query, so the saved a.png also shows that such links are downloaded.
        String page = serve("<a href=\"/a.png?sz=1\">a</a><a href=\"/b.png?sz=1\">b</a>", "a.png", "b.png");
        List<Runnable> background = new ArrayList<>();
        // Queues the background runnable so it can run on its own thread, leaving the test thread
        // free to click the dialog and idle the main looper.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        CountDownLatch downloading = new CountDownLatch(1);
        CountDownLatch closed = new CountDownLatch(1);
        new DownloadResourceURLOnlyTask(activity, null, "love", page, 0) {
            /** The first image waits until the dialog is closed. */
            @Override
            public boolean downloadFile(String myUrl) {
                // Signals that the first image has started, then blocks until the test has closed
                // the dialog.
                downloading.countDown();
                try {
                    closed.await();
                } catch (InterruptedException e) {
                    // the cancel interrupts the wait
                }
                // The override still downloads, so a.png is saved after the close; the close takes
                // effect only before the next image.
                return super.downloadFile(myUrl);
            }
        }.execute();
        Thread worker = new Thread(background.get(0));
        worker.start();
        // Waits until the worker is inside the first download, so the close falls between the two
        // images.
        downloading.await();

        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_close).performClick();
        shadowOf(getMainLooper()).idle();
        // Releases the first download; join then waits for the background loop to end, and that
        // loop must skip b.png.
        closed.countDown();
        worker.join();
        // Delivers whatever the finished task posted to the main thread.
        shadowOf(getMainLooper()).idle();
        assertTrue(new File(activity.getFilesDir(), "love/a.png").isFile());
        assertFalse(new File(activity.getFilesDir(), "love/b.png").exists());
    }

    /** Serves a page of the links and the named files; the page's address. */
    private String serve(String links, String... files) throws Exception {
        File data = folder.newFolder();
        Files.write(new File(data, "page.html").toPath(),
                ("<html><body>" + links + "</body></html>").getBytes(StandardCharsets.UTF_8));
        for (String file : files) {
            // Every served file is the same three bytes; the tests check only that the files
            // exist.
            Files.write(new File(data, file).toPath(), new byte[]{1, 2, 3});
        }
        server.start(data);
        System.setProperty("photofilter.sitesHost", "http://127.0.0.1:" + server.port());
        // The address has no ".html", like "/home/love" for home/love.html in the resource task
        // tests.
        return "http://127.0.0.1:" + server.port() + "/page";
    }

    private static String shownText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_download)).getText().toString();
    }
}
