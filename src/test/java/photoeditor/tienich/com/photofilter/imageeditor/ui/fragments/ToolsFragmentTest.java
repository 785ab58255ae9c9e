/*
 * Tests the editor's tools strip and holds two helpers that other test classes call. The first
 * test replaces the strip with an empty fragment, which clears its list when the view goes. It
 * then pops back and checks that the same presenter fills the rebuilt list with 11 tools again.
 * The second uses EditorUser on a connected Wi-Fi network to check that the stickers row shows a
 * lock and asks to unlock, and that no reward means another prompt on the next tap. The third
 * checks that back leaves a tool for the strip, and that back from the strip asks before
 * finishing. editorIntent writes the shared 40×30 blue picture.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

/**
 * The tools strip: the MVP parts as the editor uses them (the strip gets its presenter through its
 * binder, and the presenter's setupTools reaches the strip, again when its view is built anew),
 * the stickers' reward gate, and back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsFragmentTest {

    @Test
    public void theToolsReachTheStripAgainAfterItsViewIsRebuilt() throws Exception {
        // setup takes the activity through create, start and resume. The idle then runs the
        // transactions it posted.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, editorIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        ToolsFragment strip = (ToolsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_fragment_container);
        ToolsPresenter presenter = strip.presenter;
        assertNotNull(presenter);
        RecyclerView firstList = strip.mRecyclerView;
        // 11 is the number of tools the strip's adapter lists.
        assertEquals(11, firstList.getAdapter().getItemCount());

        // Any plain fragment will do. popBackStack below brings the strip back, so this
        // replacement is on the back stack.
        activity.showToolFragment(new Fragment());
        shadowOf(getMainLooper()).idle();
        // The strip instance lives on in the back stack, but its view was destroyed and its list
        // field cleared.
        assertNull(strip.mRecyclerView);

        activity.getSupportFragmentManager().popBackStack();
        shadowOf(getMainLooper()).idle();
        // The fragment kept its presenter, which reached the rebuilt view without being bound
        // again.
        assertSame(presenter, strip.presenter);
        // A new RecyclerView, filled again by setupTools.
        assertNotSame(firstList, strip.mRecyclerView);
        assertEquals(11, strip.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theStickersStayLockedWhileNoVideoHasBeenWatched() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditorUser user = new EditorUser(picture);
        ConnectivityManager connectivity = (ConnectivityManager) user.activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network, so the unlock path asks for a video rather than showing a
        // no-network error.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        TextView stickers = user.rowTitled(R.id.recycler_view_tools, R.string.stickers);
        Bitmap lock = BitmapFactory.decodeResource(user.activity.getResources(), R.drawable.ic_lock);
        // Index 1 of getCompoundDrawables is the top drawable. sameAs compares it pixel by pixel
        // with the decoded lock icon.
        assertTrue(((BitmapDrawable) stickers.getCompoundDrawables()[1]).getBitmap().sameAs(lock));

        stickers.performClick();
        EditorUser.idle();
        AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // Positive asks for the video, which never rewards in the test.
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorUser.idle();
        // The video was asked for (no network error instead) and never rewards: no stickers.
        assertFalse(unlock.isShowing());
        // Still the same latest dialog: no error message appeared.
        assertSame(unlock, ShadowDialog.getLatestDialog());
        assertSame(ToolsFragment.class, user.shown().getClass());
        // The row is looked up again, since rowTitled scrolls and takes the view its holder shows
        // now.
        stickers = user.rowTitled(R.id.recycler_view_tools, R.string.stickers);
        stickers.performClick();
        EditorUser.idle();
        // Still locked, so a fresh unlock dialog comes up.
        assertNotSame(unlock, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backLeavesAToolForTheStripAndTheStripAfterAsking() throws Exception {
        // On a 200×150 picture, (100, 75) is its centre.
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        EditorUser user = new EditorUser(picture);
        user.tapTitled(R.id.recycler_view_tools, R.string.drawing);
        user.back();
        assertSame(ToolsFragment.class, user.shown().getClass());
        // The drawing tool went with its screen: a stroke leaves the picture as it is.
        View editor = user.editor();
        // A horizontal stroke across the editor view's full width at mid-height.
        user.stroke(0, editor.getHeight() / 2f, editor.getWidth(), editor.getHeight() / 2f);
        assertEquals(Color.BLUE, user.edited().getPixel(100, 75));

        // Back on the strip does not leave at once: it shows the exit question.
        user.back();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(user.activity.getString(R.string.editor_exit_message),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Cancel stays.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorUser.idle();
        assertFalse(ask.isShowing());
        assertFalse(user.activity.isFinishing());

        // A second back asks again. The activity stays until the positive button.
        user.back();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(user.activity.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorUser.idle();
        assertTrue(user.activity.isFinishing());
    }

    /** The editor's intent for a small blue picture in the cache. */
    public static Intent editorIntent() throws Exception {
        // Cleared before the activity first reaches FileProvider, so the roots come from this
        // test's cache folder.
        forgetFileProviderRoots();
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 40×30 pure blue. Tests read its centre, (20, 15), to see what the tools did.
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(context, EditorActivity.class)
                .putExtra("IMAGE_PATH", photo.getPath()).setData(Uri.fromFile(photo));
    }

    /**
     * FileProvider keeps the folders of its first use in a static map, and each test has a cache
     * folder of its own: the editor's crop and share of this test need this test's folder.
     */
    static void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field of the support FileProvider. getDeclaredField throws
        // NoSuchFieldException if that library has no field by that name.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it must be made accessible; get(null) reads it because it is
        // static.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
