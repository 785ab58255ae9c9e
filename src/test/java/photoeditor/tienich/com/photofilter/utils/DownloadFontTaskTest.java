/*
 * Drives DownloadFontTask through the editor and also directly. The first test points the font
 * page and download addresses, set as system properties, at a local ResourceServerRule that serves
 * the sample data. It opens the Text tool's font picker and checks that the downloaded font is
 * listed and changes how text is drawn. The second test serves a hand-built zip and checks that
 * only entries that resolve inside the fonts folder are written. Both tests point
 * AppConstants.APP_FOLDER at a temporary folder, and restore puts that field and the properties
 * back.
 */
package photoeditor.tienich.com.photofilter.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FontsFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TextFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ToolsFragmentTest;
import photoeditor.tienich.com.photofilter.imageeditor.ui.ResourceServerRule;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadFontTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Read when JUnit builds the test instance, before the test body changes the static, so
     * restore can put back the real value.
     */
    private final String appFolder = AppConstants.APP_FOLDER;
    @Rule
    public ResourceServerRule server = new ResourceServerRule();

    @After
    public void restore() {
        AppConstants.APP_FOLDER = appFolder;
        // System properties outlive a test in the same JVM, so they are cleared after each one.
        System.clearProperty("photofilter.fontPage");
        System.clearProperty("photofilter.fontDownload");
    }

    @Test
    public void fontsScreenWithoutFontsDownloadsThemAndATappedOneDrawsTheText() throws Exception {
        server.start(ResourceServerRule.SAMPLE_DATA);
        int port = server.port();
        System.setProperty("photofilter.fontPage", "http://127.0.0.1:" + port + "/popular/fonts?p=");
        System.setProperty("photofilter.fontDownload", "http://127.0.0.1:" + port + "/?guid=");
        AppConstants.APP_FOLDER = folder.getRoot().getPath();
        // The download waits here until the test runs it.
        List<Runnable> download = new ArrayList<>();
        // Background AsyncTask work is queued here instead of run, so the test chooses when the
        // download happens: after the dialog is closed.
        ShadowPausedAsyncTask.overrideExecutor(download::add);
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                ToolsFragmentTest.editorIntent()).setup().get();
        // Runs the main looper's pending work so the activity's posted setup finishes before a
        // tool is shown.
        shadowOf(getMainLooper()).idle();

        activity.showToolFragment(new TextFragment());
        shadowOf(getMainLooper()).idle();
        shown(activity).getView().findViewById(R.id.selectFontButton).performClick();
        shadowOf(getMainLooper()).idle();
        // The download dialog is closed; the download goes on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the dialog must not cancel the task: the queued runnable still runs, and its
        // result still opens the fonts screen.
        dialog.findViewById(R.id.imageView_close).performClick();
        assertFalse(dialog.isShowing());
        // Runs the background part on the test thread; idling the looper afterwards delivers its
        // result on the main thread.
        download.get(0).run();
        shadowOf(getMainLooper()).idle();

        Fragment fonts = shown(activity);
        assertEquals(FontsFragment.class, fonts.getClass());
        // The sample data yields exactly one font, clock.ttf, which is unpacked under
        // APP_FOLDER/fonts, so the list holds exactly one entry.
        assertTrue(new File(folder.getRoot(), "fonts/clock.ttf").isFile());
        RecyclerView list = fonts.getView().findViewById(R.id.fontsRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The tapped font is the text's: "Hello" is drawn otherwise than in the default font.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Picking a font returns the editor to the Text tool.
        assertEquals(TextFragment.class, shown(activity).getClass());
        Bitmap inFont = drawHello(activity);
        // A second editor in which no font was picked gives the default-font drawing to compare
        // against.
        EditorActivity plain = Robolectric.buildActivity(EditorActivity.class,
                ToolsFragmentTest.editorIntent()).setup().get();
        plain.showToolFragment(new TextFragment());
        shadowOf(getMainLooper()).idle();
        // sameAs compares pixels, so differing snapshots show that the chosen typeface reached the
        // drawn text.
        assertFalse(inFont.sameAs(drawHello(plain)));
    }

    /** Adds "Hello" on the Text tool shown; the editor as it shows it. */
    private static Bitmap drawHello(EditorActivity activity) {
        View text = shown(activity).getView();
        ((EditText) text.findViewById(R.id.edit_text)).setText("Hello");
        // Idling after the click lets the posted work that adds the text run before the snapshot.
        text.findViewById(R.id.addTextButton).performClick();
        shadowOf(getMainLooper()).idle();
        View editor = activity.findViewById(R.id.image_editor_view);
        // The editor view must already be laid out by setup: a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap shot = Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888);
        editor.draw(new Canvas(shot));
        return shot;
    }

    @Test
    public void onlyEntriesInsideTheFontsFolderAreUnpacked() throws Exception {
        File data = folder.newFolder("data");
        // The fonts folder is not created here; the task must make it under APP_FOLDER.
        File fonts = new File(folder.getRoot(), "fonts");
        // A folder beside the fonts folder whose name starts like it.
        File sibling = folder.newFolder("fonts2");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(data, "f.zip")))) {
            // Two entries climb out with "../": one to the temp root, and one into fonts2, whose
            // path begins with the fonts path. The sibling case catches a containment check made
            // by string prefix alone. "set/" is a directory entry, and each file holds its own
            // name as bytes.
            for (String name : new String[]{"../out.ttf", "../fonts2/out.ttf", "set/", "set/a.ttf", "b.ttf", "other/c.ttf"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        server.start(data);
        int port = server.port();
        AppConstants.APP_FOLDER = folder.getRoot().getPath();

        // Called directly on the test thread with a Host context, so no AsyncTask executor or
        // activity is involved.
        new DownloadFontTask(new Host()).downloadFont("http://127.0.0.1:" + port + "/?name=f.zip");

        // "../out.ttf" would land at the temp root and "../fonts2/out.ttf" in the sibling folder;
        // both must be absent.
        assertFalse(new File(folder.getRoot(), "out.ttf").exists());
        assertFalse(new File(sibling, "out.ttf").exists());
        assertTrue(new File(fonts, "set/a.ttf").isFile());
        assertTrue(new File(fonts, "b.ttf").isFile());
        // A file in a folder the zip does not list.
        assertTrue(new File(fonts, "other/c.ttf").isFile());
    }

    /** A context that takes the task's result. */
    private static class Host extends ContextWrapper implements DownloadFontTask.FontDownloadCallback {
        Host() {
            // Wraps the Robolectric application, giving the task a working Context without an
            // activity.
            super(RuntimeEnvironment.getApplication());
        }

        /**
         * The result is ignored; the test checks the files on disk instead.
         */
        @Override
        public void onDownloaded(ArrayList links) {
        }
    }

    private static Fragment shown(EditorActivity activity) {
        // The fragment currently in the editor's container, used to tell which tool screen is
        // showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_fragment_container);
    }
}
