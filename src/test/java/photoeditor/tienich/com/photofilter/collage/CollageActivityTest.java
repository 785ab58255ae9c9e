/*
 * Runs the collage screen under Robolectric. One test picks the two-image layout from its
 * thumbnail strip, then fills one cell through the gallery pick chain; the other picks the layout
 * again after a recreate. Results are delivered by hand with receiveResult: the photos screen's
 * result goes to the gallery first, then the gallery's result goes to the collage.
 * chooseTwoImageLayout idles the main looper before and after its tap, so queued layout work has
 * run and the strip's view holder and the new cells are in place.
 */
package photoeditor.tienich.com.photofilter.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.activity.ActivityMain;
import photoeditor.tienich.com.photofilter.activity.GalleryActivityAll;
import photoeditor.tienich.com.photofilter.activity.PhotosActivity;
import photoeditor.tienich.com.photofilter.activity.TestMediaProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {

    @Test
    public void photoPickedInTheGalleryFillsTheTappedCell() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and provider are set up so the gallery can list the one red image.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMediaProvider.install();
        TestMediaProvider.addImage(app, "Camera", "red", Color.RED);

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The launcher's collage button starts CollageActivity; its started intent builds the
        // screen below.
        main.findViewById(R.id.btn_collage).performClick();
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        List<PhotoView> cells = chooseTwoImageLayout(collage);

        // Tapping the second cell starts a pick for a result; this is the cell that should receive
        // the photo.
        cells.get(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(collage).getNextStartedActivityForResult();
        // Built from the pick intent, so whatever the collage put in it reaches the gallery.
        GalleryActivityAll gallery = Robolectric.buildActivity(GalleryActivityAll.class, pick.intent)
                .setup().get();
        GridView albums = (GridView) gallery.findViewById(R.id.gv_folder);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        // The album tap also starts the next screen for a result, which lets the photos screen's
        // result flow back.
        ShadowActivity.IntentForResult open = shadowOf(gallery).getNextStartedActivityForResult();
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class, open.intent).setup().get();
        GridView grid = (GridView) photos.findViewById(R.id.gv_folder);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Photos' result goes to the gallery first; the gallery's own result is read only after
        // this, on the next line.
        shadowOf(gallery).receiveResult(open.intent, shadowOf(photos).getResultCode(),
                shadowOf(photos).getResultIntent());
        shadowOf(collage).receiveResult(pick.intent, shadowOf(gallery).getResultCode(),
                shadowOf(gallery).getResultIntent());

        // Only the tapped cell changes: the other stays empty, and the tapped one's first pixel is
        // the picked image's red.
        assertNull(cells.get(0).getDrawable());
        assertEquals(Color.RED, ((BitmapDrawable) cells.get(1).getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void afterARestartTheLayoutChosenBeforeCanBeChosenAgain() {
        // The controller keeps the activity across recreate, and get() then returns the new
        // instance.
        ActivityController<CollageActivity> controller = Robolectric.buildActivity(CollageActivity.class).setup();
        chooseTwoImageLayout(controller.get());
        // The restarted screen shows one photo cell again.
        controller.recreate();
        // The new instance must again offer the layout: chooseTwoImageLayout asserts two cells
        // once more.
        chooseTwoImageLayout(controller.get());
    }

    /** Taps the strip's second thumbnail, TWOIMAGE_HORIZONTAL; returns the collage's photo cells. */
    private static List<PhotoView> chooseTwoImageLayout(CollageActivity collage) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView strip = (RecyclerView) collage.findViewById(R.id.thumbnails);
        // Position 1 of the strip; the click goes to the thumbnail view inside the item, not to
        // the item view.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<PhotoView> cells = new ArrayList<>();
        // The container is walked recursively, so cells nested in sub-layouts are counted too.
        CollageFactoryTest.collectPhotos((ViewGroup) collage.findViewById(R.id.collage_container), cells);
        assertEquals(2, cells.size());
        return cells;
    }
}
