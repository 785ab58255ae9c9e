package photoeditor.tienich.com.photofilter.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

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
    private final String appFolder = AppConstants.APP_FOLDER;
    @Rule
    public ResourceServerRule server = new ResourceServerRule();

    @After
    public void restore() {
        AppConstants.APP_FOLDER = appFolder;
        System.clearProperty("photofilter.fontPage");
        System.clearProperty("photofilter.fontDownload");
    }

    @Test
    public void fontsScreenWithoutFontsDownloadsThemAndListsThem() throws Exception {
        server.start(ResourceServerRule.SAMPLE_DATA);
        int port = server.port();
        System.setProperty("photofilter.fontPage", "http://127.0.0.1:" + port + "/popular/fonts?p=");
        System.setProperty("photofilter.fontDownload", "http://127.0.0.1:" + port + "/?guid=");
        AppConstants.APP_FOLDER = folder.getRoot().getPath();
        // The download waits here until the test runs it.
        List<Runnable> download = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(download::add);
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                ToolsFragmentTest.editorIntent()).setup().get();
        shadowOf(getMainLooper()).idle();

        activity.showToolFragment(new TextFragment());
        shadowOf(getMainLooper()).idle();
        shown(activity).getView().findViewById(R.id.selectFontButton).performClick();
        shadowOf(getMainLooper()).idle();
        // The download dialog is closed; the download goes on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imageView_close).performClick();
        assertFalse(dialog.isShowing());
        download.get(0).run();
        shadowOf(getMainLooper()).idle();

        Fragment fonts = shown(activity);
        assertEquals(FontsFragment.class, fonts.getClass());
        assertTrue(new File(folder.getRoot(), "fonts/clock.ttf").isFile());
        RecyclerView list = fonts.getView().findViewById(R.id.fontsRecyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // The row's preview is set in the downloaded font, read from its file.
        adapter.bindViewHolder(adapter.createViewHolder(list, adapter.getItemViewType(0)), 0);
    }

    @Test
    public void onlyEntriesInsideTheFontsFolderAreUnpacked() throws Exception {
        File data = folder.newFolder("data");
        File fonts = new File(folder.getRoot(), "fonts");
        // A folder beside the fonts folder whose name starts like it.
        File sibling = folder.newFolder("fonts2");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(data, "f.zip")))) {
            for (String name : new String[]{"../out.ttf", "../fonts2/out.ttf", "set/", "set/a.ttf", "b.ttf"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        server.start(data);
        int port = server.port();
        AppConstants.APP_FOLDER = folder.getRoot().getPath();

        new DownloadFontTask(new Host()).downloadFont("http://127.0.0.1:" + port + "/?name=f.zip");

        assertFalse(new File(folder.getRoot(), "out.ttf").exists());
        assertFalse(new File(sibling, "out.ttf").exists());
        assertTrue(new File(fonts, "set/a.ttf").isFile());
        assertTrue(new File(fonts, "b.ttf").isFile());
    }

    /** A context that takes the task's result. */
    private static class Host extends ContextWrapper implements DownloadFontTask.FontDownloadCallback {
        Host() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onDownloaded(ArrayList links) {
        }
    }

    private static Fragment shown(EditorActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_fragment_container);
    }
}
