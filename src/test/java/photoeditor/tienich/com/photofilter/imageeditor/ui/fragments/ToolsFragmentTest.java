package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ShapePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

/**
 * The MVP parts as the editor uses them: the tools strip gets its presenter through its binder,
 * and the presenter's setupTools reaches the strip, again when its view is built anew.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    @Test
    public void theToolsReachTheStripAgainAfterItsViewIsRebuilt() throws Exception {
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, editorIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        ToolsFragment strip = (ToolsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_fragment_container);
        ShapePresenter presenter = strip.presenter;
        assertNotNull(presenter);
        RecyclerView firstList = strip.mRecyclerView;
        assertEquals(11, firstList.getAdapter().getItemCount());

        activity.showToolFragment(new Fragment());
        shadowOf(getMainLooper()).idle();
        assertNull(strip.mRecyclerView);

        activity.getSupportFragmentManager().popBackStack();
        shadowOf(getMainLooper()).idle();
        assertSame(presenter, strip.presenter);
        assertNotSame(firstList, strip.mRecyclerView);
        assertEquals(11, strip.mRecyclerView.getAdapter().getItemCount());
    }

    /** The editor's intent for a small blue picture in the cache. */
    static Intent editorIntent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(context, EditorActivity.class)
                .putExtra("IMAGE_PATH", photo.getPath()).setData(Uri.fromFile(photo));
    }
}
