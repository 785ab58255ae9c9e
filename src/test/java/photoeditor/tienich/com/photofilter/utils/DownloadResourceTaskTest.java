/*
 * Runs DownloadResourceTask against a local ResourceServerRule that serves a copy of the sample
 * love page, with the page address and site host set as system properties. AsyncTask work runs
 * inline, and each run reports one value through folders::add: the unpacked folder on success, or
 * null on failure. One test leaves out the zip the page links to. The other supplies a zip whose
 * file sits in a folder that has no entry of its own.
 */
package photoeditor.tienich.com.photofilter.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.ui.ResourceServerRule;

@RunWith(RobolectricTestRunner.class)
public class DownloadResourceTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public ResourceServerRule server = new ResourceServerRule();

    /**
     * Collects what the task hands its callback; JUnit builds a fresh instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> folders = new ArrayList<>();

    @After
    public void restore() {
        System.clearProperty("photofilter.resourcePage");
        System.clearProperty("photofilter.sitesHost");
    }

    @Test
    public void aZipThatIsNotThereIsNoCompletedDownload() throws Exception {
        File data = folder.newFolder();
        pageOf(data);
        download(data);

        // With zips/love.zip absent from the server, the dialog shows the failure text and the
        // callback gets exactly one null.
        assertEquals("Download failed!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_download)).getText().toString());
        assertEquals(1, folders.size());
        assertEquals(null, folders.get(0));
    }

    @Test
    public void aZipWithFilesInFoldersItDoesNotListIsUnpacked() throws Exception {
        File data = folder.newFolder();
        pageOf(data);
        new File(data, "zips").mkdir();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(data, "zips/love.zip")))) {
            // Only a file entry under set/ and no set/ directory entry, so unpacking must create
            // the parent folder itself.
            zip.putNextEntry(new ZipEntry("set/a.png"));
            zip.write(1);
            zip.closeEntry();
        }
        AppCompatActivity activity = download(data);

        // The files land in a folder named by the task's third argument under the activity's files
        // dir, and that folder's path is what the callback receives.
        File love = new File(activity.getFilesDir(), "love");
        assertTrue(new File(love, "set/a.png").isFile());
        assertEquals(love.getPath(), folders.get(0));
    }

    /** The sample resources page, which links zips/love.zip. */
    private static void pageOf(File data) throws Exception {
        // Only the page is copied; the zip it links to exists only if the test writes it.
        new File(data, "home").mkdir();
        Files.copy(new File(ResourceServerRule.SAMPLE_DATA, "home/love.html").toPath(),
                new File(data, "home/love.html").toPath());
    }

    /** Downloads the "love" resources from a server of the data, as a screen would. */
    private AppCompatActivity download(File data) throws Exception {
        server.start(data);
        System.setProperty("photofilter.resourcePage", "http://127.0.0.1:" + server.port() + "/home/love");
        System.setProperty("photofilter.sitesHost", "http://127.0.0.1:" + server.port());
        // Background work runs at once on the calling thread, so execute finishes the download,
        // and idle then delivers the result and the dialog update.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new DownloadResourceTask(activity, folders::add, "love").execute();
        shadowOf(getMainLooper()).idle();
        return activity;
    }
}
