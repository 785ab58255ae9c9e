package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.ui.ResourceServerRule;
import photoeditor.tienich.com.photofilter.imageeditor.ui.SyncServiceTest;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

/**
 * The tools whose content comes from the resource server, on the blue picture, with the database
 * synced from the stand-in's sample data as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerToolJobsTest {
    @Rule
    public ResourceServerRule server = new ResourceServerRule();
    private EditorActivity activity;

    @Before
    public void openEditorOnSyncedData() throws Exception {
        server.startAndSync();
        activity = Robolectric.buildActivity(EditorActivity.class, ToolsFragmentTest.editorIntent())
                .setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void artEffectListsTheStylesAndShowsTheStyledPicture() throws Exception {
        RecyclerView styles = openList(R.string.art_effect, R.id.recycler_view_filters, 2);
        for (int position = 0; position < 2; position++) {
            View row = styles.findViewHolderForAdapterPosition(position).itemView;
            String title = ((TextView) row.findViewById(R.id.textviewTitle)).getText().toString();
            int thumbnail = title.equals("Sketch") ? 0xff464646 : title.equals("Mosaic") ? 0xff1e90ff : 0;
            ImageView image = row.findViewById(R.id.image_view_sticker);
            waitFor(title + "'s thumbnail", () -> centre(image.getDrawable()) == thumbnail);
        }

        // The stand-in answers the uploaded picture as the styled one: the picture file turns red
        // after the editor has read it, so the result is told from the picture shown.
        try (FileOutputStream out = new FileOutputStream(activity.getImageUri().getPath())) {
            Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(styles, 0, R.id.image_view_sticker);
        waitFor("the styled picture", () -> editedPixel(20, 15) == Color.RED);
    }

    @Test
    public void aFailedStyleUploadShowsTheRequestError() throws Exception {
        RecyclerView styles = openList(R.string.art_effect, R.id.recycler_view_filters, 2);
        server.stop();
        tap(styles, 0, R.id.image_view_sticker);
        waitFor("a message", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals(activity.getString(R.string.editor_error_request),
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aTappedStickerGoesOnThePicture() throws Exception {
        // The test's own unlock: no video is watched.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(AppConstants.STICKERS_UNLOCK_KEY, true).commit();
        tapTool(R.string.stickers);
        // The first set, emoji (smile and wink), is the pager's first page.
        StickersSetFragment sets = (StickersSetFragment) shown();
        waitFor("the emoji set", () -> rows(firstPage(sets)) == 2);
        tap(firstPage(sets), 0, R.id.image_view_sticker);
        waitFor("the smile sticker in the middle", () -> editedPixel(20, 15) == 0xffffd700);
    }

    @Test
    public void aTappedOverlayGoesOverThePictureInTheChosenModeAndTransparency() throws Exception {
        RecyclerView overlays = openList(R.string.overlay, R.id.recycler_view_overlays, 2);
        RecyclerView modes = shown().getView().findViewById(R.id.recycler_view_blend_modes);
        tap(overlays, 1, R.id.image_view_overlay);
        tap(modes, 1, R.id.text_view_overlay_title);
        // Dust grey multiplies the blue to half.
        waitFor("dust multiplied", () -> editedPixel(20, 15) == 0xff000080);

        shown().getView().findViewById(R.id.button_transparency).performClick();
        idle();
        ((TransparencyFragment) shown()).mSeekBar.setProgress(50);
        shown().getView().findViewById(R.id.transparencyApplyButton).performClick();
        // Multiplied, the picture takes the overlay's alpha: half of 255.
        waitFor("dust at half alpha", () -> Math.abs(Color.alpha(editedPixel(20, 15)) - 0x80) <= 1);
    }

    @Test
    public void aTappedFrameIsDrawnOverThePicture() throws Exception {
        RecyclerView frames = openList(R.string.frames, R.id.recycler_view_frames, 2);
        tap(frames, 1, R.id.frameImage);
        waitFor("the leaf frame's border", () -> editedPixel(1, 1) == 0xff228b22);
        assertEquals(Color.BLUE, editedPixel(20, 15));
    }

    /** Opens the tool of that title and waits for its list of that id to show that many rows. */
    private RecyclerView openList(int title, int list, int count) {
        tapTool(title);
        RecyclerView view = shown().getView().findViewById(list);
        waitFor(activity.getString(title) + "'s list", () -> rows(view) == count);
        return view;
    }

    private void tapTool(int title) {
        SyncServiceTest.clickTool(activity.findViewById(R.id.recycler_view_tools), activity.getString(title));
    }

    /** Taps the view of that id in the list's row. */
    private static void tap(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    /** The sticker grid of the sets screen's first page, null before there is one. */
    private static RecyclerView firstPage(StickersSetFragment sets) {
        List<Fragment> pages = sets.getChildFragmentManager().getFragments();
        return pages.isEmpty() ? null : ((StickersFragment) pages.get(0)).mRecyclerView;
    }

    /** The rows the list shows, 0 before it has an adapter. */
    private static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Runs the main looper, its clock going on 100 ms a turn, until the condition holds; work on
     * other threads posts its results there.
     */
    private static void waitFor(String what, BooleanSupplier condition) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(getMainLooper());
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(100));
            looper.poll(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The middle pixel of a bitmap drawable, 0 for any other. */
    private static int centre(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int editedPixel(int x, int y) {
        ImageEditorView editor = activity.findViewById(R.id.image_editor_view);
        return editor.getEditedBitmap().getPixel(x, y);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_fragment_container);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
