/*
 * Drives the editor, started on the small blue picture from ToolsFragmentTest.editorIntent,
 * through each tool screen in one test, checking which fragment fills the fragment container after
 * each tap and going back between tools. The helpers find list rows by text or position by
 * creating and binding a view holder straight from the adapter. They tap views of the shown
 * fragment and run the main looper after every action, so posted work and fragment transactions
 * finish before the next check. The static app folder is pointed at a temporary folder for the
 * test and put back afterwards.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.ColorPickerDialog;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialog;

/**
 * Each tool screen opens from the editor with a picture: from the tools strip, or from
 * the screen that leads to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Read when the test instance is built, before the test changes the static field, so
     * restoreAppFolder can put the first value back.
     */
    private final String appFolder = AppConstants.APP_FOLDER;
    private EditorActivity activity;

    /**
     * Runs even when the test fails, so the temporary folder's path, deleted by the rule after the
     * test, does not stay in the static field for later tests in the same JVM.
     */
    @After
    public void restoreAppFolder() {
        AppConstants.APP_FOLDER = appFolder;
    }

    @Test
    public void eachToolScreenOpensFromTheEditor() throws Exception {
        // No font files yet; the font download is started but does not run (no network).
        AppConstants.APP_FOLDER = folder.getRoot().getPath();
        // Every AsyncTask is dropped instead of run, so the font download the text screen starts
        // never touches the network or finishes mid-test.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        activity = Robolectric.buildActivity(EditorActivity.class, ToolsFragmentTest.editorIntent())
                .setup().get();
        // Lets the activity's posted startup work run before the first tap.
        idle();

        open(R.string.text, TextFragment.class);
        // The colour button opens the colour picker, and cancelColor closes it without a choice.
        tap(R.id.selectTextColorButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelColor).performClick();
        idle();
        // With no fonts folder yet in the app folder, the font button leads to the fonts screen
        // rather than a picker.
        tap(R.id.selectFontButton);
        assertTrue(shown() instanceof FontsFragment);
        back();
        // A font file (one of Robolectric's) in the fonts folder: the font button picks from it.
        try (InputStream font = getClass().getClassLoader().getResourceAsStream("fonts/Arvo-Bold.ttf")) {
            // newFolder creates the fonts folder inside the app folder, which is the temporary
            // root set above.
            Files.copy(font, new File(folder.newFolder("fonts"), "arvo.ttf").toPath());
        }
        tap(R.id.selectFontButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FontPickerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Leaves the text screen for the strip. The back at the fonts screen only returned to the
        // text screen.
        back();

        open(R.string.adjust, AdjustFragment.class);
        // Brightness is a row of the adjust list, and it leads to the shared slider screen.
        clickTitled(shown().getView().findViewById(R.id.recycler_view_adjust), R.string.brightness);
        assertSlider(R.string.brightness);
        back();
        // Two backs are needed: slider to adjust list, then adjust list to strip.
        back();

        open(R.string.overlay, OverlaysFragment.class);
        tap(R.id.button_transparency);
        // The transparency screen starts at full, so it shows 100%.
        assertEquals("100%", ((TransparencyFragment) shown()).mCurrentValueTextView.getText().toString());
        back();
        back();

        open(R.string.frames, FramesFragment.class);
        // Frames opens no further screen, so one back reaches the strip.
        back();

        // A filter goes on the picture (blue becomes darker); a second tap opens its intensity.
        open(R.string.filters, FiltersFragment.class);
        RecyclerView filters = shown().getView().findViewById(R.id.recycler_view_filters);
        // Position 0 is the first filter. The picture starts pure blue, blue 255, so a blue
        // channel below 200 at its centre shows the filter went on.
        click(filters, 0);
        assertTrue(Color.blue(editedPixel()) < 200);
        // A second tap on the row already applied opens its intensity slider instead of applying
        // again.
        click(filters, 0);
        assertSlider(R.string.intensity);
        back();
        back();

        open(R.string.transform, TransformFragment.class);
        tap(R.id.transformStraightenButton);
        // The last screen is left open, since the test ends here.
        assertSlider(R.string.transform_straighten);
    }

    /** Taps the strip's tool of that title; the screen shown is of that class. */
    private void open(int title, Class<? extends Fragment> screen) {
        clickTitled(activity.findViewById(R.id.recycler_view_tools), title);
        // Exact class comparison: a subclass of the expected screen fails.
        assertEquals(screen, shown().getClass());
    }

    /** The slider screen is shown, its presenter having named its value in the subtitle. */
    private void assertSlider(int subtitle) {
        assertEquals(ImageAdjustmentFragment.class, shown().getClass());
        assertEquals(activity.getString(subtitle), activity.getSupportActionBar().getSubtitle());
    }

    /** Taps the list's row whose text is the string title. */
    private void clickTitled(RecyclerView list, int title) {
        // Walks every adapter position, casting each row's itemView to TextView. If no text
        // matches, the loop ends in the AssertionError below.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = row(list, i);
            if (((TextView) row.itemView).getText().toString().equals(activity.getString(title))) {
                row.itemView.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + activity.getString(title));
    }

    private void click(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        idle();
    }

    /**
     * Creates and binds a detached holder, so positions off screen work without scrolling. A click
     * on it works only through listeners the adapter sets while creating or binding.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row;
    }

    private int editedPixel() {
        ImageEditorView editor = activity.findViewById(R.id.image_editor_view);
        // Pixel (20, 15) is the centre of the 40×30 picture from editorIntent.
        return editor.getEditedBitmap().getPixel(20, 15);
    }

    /** Taps the shown screen's view of that id. */
    private void tap(int id) {
        shown().getView().findViewById(id).performClick();
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_fragment_container);
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    private static void idle() {
        // Runs the tasks due now on the paused main looper without moving its clock on.
        shadowOf(getMainLooper()).idle();
    }
}
