/*
 * Drives the launcher, album grid and photo grid screens under Robolectric against a fake
 * MediaStore, and checks which screen and data each tap ends in. setUp grants the storage
 * permissions, serves a fresh TestMediaProvider and adds one red photo in a "Camera" album; the
 * first two tests expect that photo's Uri to come back. Each screen is built from the intent the
 * previous one started, so a test walks the chain a user would: launcher button, first album,
 * first photo. The third test starts with the read permission denied and grants it only through
 * the permission-result callback.
 */
package photoeditor.tienich.com.photofilter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.extra_effect.EffectsFilterActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityAllTest {
    /**
     * Content Uri of the one photo setUp adds; the intents opened from the first album and photo
     * should carry it.
     */
    private Uri imageUri;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the screens built later find both permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Installed before addImage, which inserts through the ContentResolver and so needs the
        // provider in place.
        TestMediaProvider.install();
        imageUri = TestMediaProvider.addImage(app, "Camera", "red", Color.RED);
    }

    @Test
    public void albumPhotoOpensTheEditor() {
        // btn_edit leads to EditorActivity, with the photo's Uri set as the intent's data.
        Intent opened = openFirstPhoto(R.id.btn_edit);
        assertEquals(EditorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(imageUri, opened.getData());
    }

    @Test
    public void albumPhotoOpensTheEffectsWhenNotEditing() {
        // The effects path hands the Uri on as the string extra IMAGE_URI rather than as the
        // intent's data.
        Intent opened = openFirstPhoto(R.id.btn_effects);
        assertEquals(EffectsFilterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(imageUri.toString(), opened.getStringExtra("IMAGE_URI"));
        // The effects screen opens on what the gallery hands it (Robolectric decodes no
        // MediaStore bitmap, so the picture itself is not compared).
        Robolectric.buildActivity(EffectsFilterActivity.class, opened).setup();
    }

    @Test
    public void onceAllowedPhotosAreGroupedByAlbumNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With read denied, the gallery requests it during setup, and that request is answered
        // with grants below.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Installing again replaces the provider from setUp with a new, empty one, so only the
        // three images below exist: two in Camera and one in Screenshots.
        TestMediaProvider.install();
        // The last argument is the date added in seconds: older is 100, shot is 200 and newer is
        // 300.
        Uri older = TestMediaProvider.addImage(app, "Camera", "older", Color.RED, 100);
        TestMediaProvider.addImage(app, "Screenshots", "shot", Color.GREEN, 200);
        TestMediaProvider.addImage(app, "Camera", "newer", Color.BLUE, 300);

        GalleryActivityAll gallery = Robolectric.buildActivity(GalleryActivityAll.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(gallery).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested
        // permission reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        gallery.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        GridView albums = (GridView) gallery.findViewById(R.id.gv_folder);
        // Camera's newest photo is 300 and Screenshots' is 200, so Camera sits at position 0 and
        // Screenshots at position 1.
        assertEquals(2, albums.getAdapter().getCount());
        assertEquals("Screenshots", ((Album) albums.getAdapter().getItem(1)).getName());
        // Opens Camera, the album at position 0.
        albums.performItemClick(null, 0, 0);
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        ((GridView) photos.findViewById(R.id.gv_folder)).performItemClick(null, 1, 1);
        // Within Camera, newest first puts newer (300) at position 0 and older (100) at position
        // 1, so the tap at 1 must open older.
        Intent opened = shadowOf(photos).getNextStartedActivity();
        assertEquals(older, opened.getData());
        // The path extra names the file that addImage wrote, the image name plus ".png".
        assertTrue(opened.getStringExtra("IMAGE_PATH").endsWith("/older.png"));
    }

    /** Taps button on the launcher, then the first album and its first photo; returns what opens. */
    private static Intent openFirstPhoto(int button) {
        // setup runs the activity through create, start and resume before its button is clicked.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(button).performClick();
        GalleryActivityAll gallery = Robolectric.buildActivity(GalleryActivityAll.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        tapFirst((GridView) gallery.findViewById(R.id.gv_folder));
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        tapFirst((GridView) photos.findViewById(R.id.gv_folder));
        return shadowOf(photos).getNextStartedActivity();
    }

    /**
     * Clicks adapter position 0 with row id 0, passing the first child the grid has laid out as
     * the clicked view.
     */
    private static void tapFirst(GridView grid) {
        grid.performItemClick(grid.getChildAt(0), 0, 0);
    }
}
