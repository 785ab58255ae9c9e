package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.VignetteView;

/**
 * Each tool of the editor that works without the network does its job, used as a user uses it,
 * seen in the edited picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolJobsTest {
    private static final int TOOLS = R.id.recycler_view_tools;

    @Test
    @Config(shadows = DecodingImagesMedia.class)
    public void cropToASquareGoesOnWithTheSquareAsEdited() throws Exception {
        // The picture as edited is written, and the result saved, at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Red on the left edge, which a centred square leaves out.
        Bitmap picture = picture(200, 150, Color.BLUE);
        fill(picture, 0, 20, Color.RED);
        EditorUser user = new EditorUser(picture);
        // An edit before the crop: brightness raised.
        user.tapTitled(TOOLS, R.string.adjust);
        user.tapTitled(R.id.recycler_view_adjust, R.string.brightness);
        user.touchAt(R.id.seek_bar_adjustment, 0.9f);
        user.back();
        user.back();
        user.tapTitled(TOOLS, R.string.crop);
        TabLayout tabs = user.activity.findViewById(R.id.tab_layout_crop);
        View square = ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        assertEquals("1:1", tabs.getTabAt(1).getText().toString());
        square.performClick();
        EditorUser.idle();
        Toolbar toolbar = user.activity.findViewById(R.id.toolbar_editor);
        toolbar.getMenu().performIdentifierAction(R.id.action_crop, 0);
        EditorUser.idle();

        assertTrue(user.shown() instanceof ToolsFragment);
        assertEquals(View.VISIBLE, user.editor().getVisibility());
        Bitmap edited = user.edited();
        assertEquals(edited.getWidth(), edited.getHeight());
        int edge = edited.getPixel(1, edited.getHeight() / 2);
        assertTrue(Color.blue(edge) > Color.red(edge));
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        EditorUser.idle();
        Bitmap saved = BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast()
                .substring(user.activity.getString(R.string.image_saved).length()));
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.green(middle) > 60);
    }

    @Test
    public void theBrightnessSliderBrightensThePicture() throws Exception {
        EditorUser user = new EditorUser(picture(200, 150, Color.rgb(100, 100, 100)));
        user.tapTitled(TOOLS, R.string.adjust);
        user.tapTitled(R.id.recycler_view_adjust, R.string.brightness);
        user.touchAt(R.id.seek_bar_adjustment, 0.9f);

        int pixel = user.edited().getPixel(100, 75);
        assertTrue(Color.red(pixel) > 180 && Color.green(pixel) > 180 && Color.blue(pixel) > 180);
    }

    @Test
    public void aStrokeDrawsInTheChosenColourAndSize() throws Exception {
        EditorUser user = new EditorUser(picture(200, 150, Color.BLUE));
        user.tapTitled(TOOLS, R.string.drawing);
        user.tapRow(R.id.recycler_view_colors, 3);
        user.tapRow(R.id.recycler_view_sizes, 9);
        // Across the middle of the picture (its row 75) with the widest brush: 27.5 pixels of the
        // editor, which shows the picture 1.6 times larger, so 17 of the picture.
        View editor = user.editor();
        float y = editor.getHeight() / 2f;
        user.stroke(editor.getWidth() * 0.25f, y, editor.getWidth() * 0.75f, y);

        Bitmap edited = user.edited();
        assertEquals(Color.RED, edited.getPixel(100, 75));
        assertEquals(Color.RED, edited.getPixel(100, 82));
        assertEquals(Color.BLUE, edited.getPixel(100, 90));
        assertEquals(Color.BLUE, edited.getPixel(20, 75));
    }

    @Test
    public void typedTextGoesOnThePictureInTheChosenColour() throws Exception {
        EditorUser user = new EditorUser(picture(200, 150, Color.BLUE));
        user.tapTitled(TOOLS, R.string.text);
        ((EditText) user.activity.findViewById(R.id.edit_text)).setText("Hello");
        user.tap(R.id.selectTextColorButton);
        Dialog picker = ShadowDialog.getLatestDialog();
        user.tapRow(picker.getWindow(), R.id.colorRecyclerView, 3);
        picker.findViewById(R.id.applyColor).performClick();
        EditorUser.idle();
        assertEquals(0, redPixels(user.edited()));

        user.tap(R.id.addTextButton);
        assertTrue(redPixels(user.edited()) > 20);
    }

    @Test
    public void tiltShiftBlursOutsideTheFocusOnly() throws Exception {
        // Black and white stripes 4 pixels wide: blurred, they are grey.
        Bitmap picture = picture(200, 150, Color.WHITE);
        for (int x = 4; x < 200; x += 8) {
            fill(picture, x, x + 4, Color.BLACK);
        }
        EditorUser user = new EditorUser(picture);
        user.tapTitled(TOOLS, R.string.tilt_shift);
        user.tap(R.id.button_linear_tilt_shift);
        // A band across the middle half stays sharp.
        Bitmap edited = user.edited();
        assertSharp(Color.WHITE, edited.getPixel(10, 75));
        assertSharp(Color.BLACK, edited.getPixel(102, 75));
        assertBlurred(edited.getPixel(10, 10));
        assertBlurred(edited.getPixel(102, 140));

        user.tap(R.id.button_radial_tilt_shift);
        // A circle in the middle stays sharp.
        edited = user.edited();
        assertSharp(Color.BLACK, edited.getPixel(102, 75));
        assertBlurred(edited.getPixel(10, 75));
        assertBlurred(edited.getPixel(102, 10));

        // A pinch whose first finger lifts while the other one moves on.
        View view = user.editor();
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 400));
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN, 400, 600));
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, 400, 600));
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 610));
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, 610));
        assertSharp(Color.BLACK, user.edited().getPixel(102, 75));
    }

    @Test
    public void transformFlipsAndStraightens() throws Exception {
        // Red left half, blue right half.
        Bitmap picture = picture(200, 150, Color.BLUE);
        fill(picture, 0, 100, Color.RED);
        EditorUser user = new EditorUser(picture);
        user.tapTitled(TOOLS, R.string.transform);
        user.tap(R.id.transformHorizontalButton);
        Bitmap edited = user.edited();
        assertEquals(Color.BLUE, edited.getPixel(10, 75));
        assertEquals(Color.RED, edited.getPixel(190, 75));
        assertNotEquals(edited.getPixel(80, 20), edited.getPixel(120, 20));

        // The slider's end: the line between the halves leans, and no longer splits the top there.
        user.tap(R.id.transformStraightenButton);
        user.touchAt(R.id.seek_bar_adjustment, 1);
        edited = user.edited();
        assertEquals(edited.getPixel(80, 20), edited.getPixel(120, 20));
    }

    @Test
    public void theVignetteGoesOnWithTheFingerLeftAfterTheOtherLifts() {
        VignetteView vignette = new VignetteView(1000, 1000);
        vignette.resetVignette(new RectF(0, 0, 1000, 1000));
        vignette.onActionDown(fingers(MotionEvent.ACTION_DOWN, 400));
        vignette.onPointerDown(fingers(MotionEvent.ACTION_POINTER_DOWN, 400, 600));
        // The first finger lifts and the second one moves on by 10 px.
        vignette.onPointerUp(fingers(MotionEvent.ACTION_POINTER_UP, 400, 600));
        vignette.onMove(fingers(MotionEvent.ACTION_MOVE, 610));
        Bitmap drawn = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        vignette.draw(new Canvas(drawn));
        // Moved by 10 px, the clear centre still reaches x 250; moved by the 200 px between the
        // fingers, it would not.
        assertTrue(Color.alpha(drawn.getPixel(250, 500)) < 10);
    }

    /** A touch event with a finger at each x, all at y 500; a pointer up lifts the first. */
    private static MotionEvent fingers(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 500;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void assertSharp(int expected, int pixel) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(pixel)) < 30);
    }

    private static void assertBlurred(int pixel) {
        assertTrue(Color.red(pixel) > 90 && Color.red(pixel) < 165);
    }

    private static int redPixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                count += Color.red(pixel) > 200 && Color.blue(pixel) < 60 ? 1 : 0;
            }
        }
        return count;
    }

    /** MediaStore's getBitmap decodes the picture, as on a device (Robolectric's gives a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static Bitmap picture(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Colours the columns from left to right (excluded). */
    private static void fill(Bitmap bitmap, int left, int right, int color) {
        for (int x = left; x < right; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                bitmap.setPixel(x, y, color);
            }
        }
    }
}
