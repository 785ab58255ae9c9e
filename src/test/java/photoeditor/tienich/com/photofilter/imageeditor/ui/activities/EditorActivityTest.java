/*
 * Drives EditorActivity with native graphics, so bitmaps are really decoded, drawn and compressed.
 * On the picture from ToolsFragmentTest.editorIntent, it checks the tool count and pixels, saving
 * with the path shown in a toast, and sharing through a chooser with a content Uri. It also checks
 * that sharing closes the file it writes and that a blocked save folder gives the not-saved toast.
 * Finally it covers shrinking a very wide picture and an unreadable one, whose dialog finishes the
 * activity. Each test that saves or shares first sets AsyncTasks to run on the calling thread, so
 * their work is done by the time the looper is idled.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ToolsFragmentTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    @Test
    public void showsTheImageAndTheToolsThenSavesAndShares() throws Exception {
        // Save and share run their AsyncTasks at once; their results wait on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                ToolsFragmentTest.editorIntent()).setup().get();
        shadowOf(getMainLooper()).idle();

        RecyclerView tools = activity.findViewById(R.id.recycler_view_tools);
        // The editor offers eleven tools.
        assertEquals(11, tools.getAdapter().getItemCount());
        Bitmap shown = activity.mImageEditorView.getEditedBitmap();
        assertEquals(40, shown.getWidth());
        // The picture from ToolsFragmentTest.editorIntent is 40 pixels wide and blue at (20, 15).
        assertEquals(Color.BLUE, shown.getPixel(20, 15));
        // An edit: a filter that swaps red and blue.
        activity.mImageEditorView.setFilter(new ColorMatrix(new float[]{
                0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}));

        shadowOf(activity).clickMenuItem(R.id.action_save);
        shadowOf(getMainLooper()).idle();
        // The toast text is the image_saved string followed by the path, so cutting off the
        // string's length leaves the path.
        String savedPath = ShadowToast.getTextOfLatestToast()
                .substring(activity.getString(R.string.image_saved).length());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(savedPath)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // Saved at the picture's full height of 30.
        assertEquals(30, saved.getHeight());
        // A red value above 200 rather than exactly 255 leaves room for compression loss; it shows
        // the filter reached the saved file.
        assertTrue(Color.red(saved.getPixel(20, 15)) > 200);

        shadowOf(activity).clickMenuItem(R.id.action_share);
        shadowOf(getMainLooper()).idle();
        // The chooser wraps the actual send intent, which carries the picture's Uri as its stream.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Reading through the content resolver proves that the Uri resolves to the filtered
        // picture.
        try (InputStream in = context.getContentResolver().openInputStream(shared)) {
            assertTrue(Color.red(BitmapFactory.decodeStream(in).getPixel(20, 15)) > 200);
        }
    }

    @Test
    public void aShareClosesTheFileItWrites() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                ToolsFragmentTest.editorIntent()).setup().get();
        shadowOf(getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.action_share);
        shadowOf(getMainLooper()).idle();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri's last segment names the file in the cache folder; the canonical path makes it
        // comparable with the descriptor links below.
        String written = new File(activity.getCacheDir(), shared.getLastPathSegment()).getCanonicalPath();
        // What this process's open file descriptors point at.
        for (File open : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(written, open.getCanonicalPath());
        }
    }

    @Test
    public void aSaveWhoseFolderCannotBeMadeSaysItIsNotSaved() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A file where the pictures folder would go.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // createNewFile returns true only if nothing was there; a plain file now sits where the
        // PhotoFilter folder would have to be made.
        assertTrue(new File(pictures, "PhotoFilter").createNewFile());
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                ToolsFragmentTest.editorIntent()).setup().get();
        shadowOf(getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.action_save);
        shadowOf(getMainLooper()).idle();
        // The failure is reported through the same toast mechanism as a success.
        assertEquals(activity.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBigImageIsHalvedToFitAndAnUnreadableOneLeavesTheEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File wide = new File(context.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(wide)) {
            // 4100 by 2 pixels; transparent contents are enough for a size check.
            Bitmap.createBitmap(4100, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, editorIntent(wide)).setup().get();
        shadowOf(getMainLooper()).idle();
        // 1025 is 4100 halved twice.
        assertEquals(1025, activity.mImageEditorView.getEditedBitmap().getWidth());

        EditorActivity unreadable = Robolectric.buildActivity(EditorActivity.class,
                editorIntent(new File(context.getCacheDir(), "missing.png"))).setup().get();
        shadowOf(getMainLooper()).idle();
        // The latest dialog is the error the editor showed, and its text sits in the platform's
        // message view.
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(unreadable.getString(R.string.editor_error_open),
                ((TextView) told.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog is what makes the activity finish.
        told.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(unreadable.isFinishing());
    }

    private static Intent editorIntent(File image) {
        // The path goes in both as the IMAGE_PATH extra and as the file Uri data.
        return new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("IMAGE_PATH", image.getPath()).setData(Uri.fromFile(image));
    }
}
