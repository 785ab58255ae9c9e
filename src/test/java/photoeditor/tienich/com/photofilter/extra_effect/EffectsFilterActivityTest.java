/*
 * Exercises the effects screen: picking a photo, applying an effect from the strip, saving with
 * Done, cancelling, and loading an image that MediaStore has no row for. pickedFromGallery starts
 * the screen with IS_START_GALLERY, answers its ACTION_PICK with a Uri between pause and resume,
 * and idles the main looper. awaitGlThread waits until the GLSurfaceView's thread has run what a
 * tapped effect queued. With no GL available, the tests call onDrawFrame themselves with NO_GL.
 * Private fields such as imageFilter, imageWidth and imageHeight are read by reflection.
 */
package photoeditor.tienich.com.photofilter.extra_effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.effects.library.helper.FilterFactory;
import com.gpu.filters.adjust.ImageFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.activity.TestMediaProvider;
import photoeditor.tienich.com.photofilter.utils.AppUtils;
import photoeditor.tienich.com.photofilter.utils.FilterTypeList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsFilterActivityTest {
    /** Robolectric has no GL: the pixels read back stay as they are allocated. */
    private static final GL10 NO_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> null);

    @Test
    public void appliesThePickedEffectAndDoneWritesTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestMediaProvider.install();
        EffectsFilterActivity activity = pickedFromGallery(TestMediaProvider.addImage(app, "Camera", "red", Color.RED));

        // Captured before the tap, so the filter the tap installs can be told apart from the first
        // one.
        Object before = ReflectionHelpers.getField(activity, "imageFilter");
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.thumbnails);
        // Strip position 1; the same index into FilterTypeList picks the filter type expected
        // below.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap's filter swap runs on the GL thread, so the field is read only after that thread
        // has run it.
        awaitGlThread(activity);
        Object applied = ReflectionHelpers.getField(activity, "imageFilter");
        assertNotSame(before, applied);
        // Only the class is compared, because the expected filter is a separately created object.
        assertEquals(FilterFactory.createFilter(FilterTypeList.filterTypes.get(1)).getClass(), applied.getClass());

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        // The frame that Done asks for, drawn here instead of on the GL thread.
        activity.onDrawFrame(NO_GL);
        // Idling runs what the save posted to the main thread, including the toast read next.
        shadowOf(Looper.getMainLooper()).idle();

        String said = ShadowToast.getTextOfLatestToast();
        // The toast is the image_saved string followed by the path, so cutting off that string's
        // length leaves the saved file's path.
        File saved = new File(said.substring(activity.getString(R.string.image_saved).length()));
        // length() is 0 for a missing file as well, so this checks both that the file exists and
        // that it has bytes.
        assertTrue(saved + " is written", saved.length() > 0);
    }

    @Test
    public void aCancelledPickOrCancelClosesTheScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EffectsFilterActivity.class)
                .putExtra("IS_START_GALLERY", true);
        EffectsFilterActivity picking = Robolectric.buildActivity(EffectsFilterActivity.class, start).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(picking).getNextStartedActivityForResult();
        // A cancelled pick with no data must close the screen.
        shadowOf(picking).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(picking.isFinishing());

        // Same start intent, but this pick is never answered; the screen stays open until Cancel
        // is chosen.
        EffectsFilterActivity cancelled = Robolectric.buildActivity(EffectsFilterActivity.class, start).setup().get();
        assertFalse(cancelled.isFinishing());
        shadowOf(cancelled).clickMenuItem(R.id.menu_cancel);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void aTappedEffectIsSetUpOnTheGlThread() throws Exception {
        // Passing null leaves the pick unanswered, so the screen has no decoded image.
        EffectsFilterActivity activity = pickedFromGallery(null);
        // The filter shown so far notes the thread that destroys it.
        Thread[] destroyedOn = new Thread[1];
        // The replacement records the thread that calls its destroy when the tap swaps filters.
        ReflectionHelpers.setField(activity, "imageFilter", new ImageFilter() {
            @Override
            public void destroy() {
                destroyedOn[0] = Thread.currentThread();
            }
        });
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.thumbnails);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        awaitGlThread(activity);
        // GLSurfaceView names its render thread "GLThread" plus an id; a destroy on the main
        // thread, or none at all (null entry), fails.
        assertTrue(String.valueOf(destroyedOn[0]), destroyedOn[0].getName().startsWith("GLThread"));
    }

    @Test
    public void anImageWithoutAnOrientationRowIsNotTurned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestMediaProvider.install();
        // Writes red.png into the external files dir; the Uri below points at that file, not at
        // the row's content Uri.
        TestMediaProvider.addImage(app, "Camera", "red", Color.RED);
        // Picked as a file, as a file manager gives it: MediaStore has no row for that Uri.
        EffectsFilterActivity activity = pickedFromGallery(Uri.fromFile(new File(app.getExternalFilesDir(null), "red.png")));
        // The size as decoded, before any turn.
        int width = ReflectionHelpers.getField(activity, "imageWidth");
        int height = ReflectionHelpers.getField(activity, "imageHeight");

        // A quarter turn of the 40x30 image would give 30x40; after a frame the sizes must still
        // match those read before it.
        activity.onDrawFrame(NO_GL);
        assertEquals(width, (int) ReflectionHelpers.getField(activity, "imageWidth"));
        assertEquals(height, (int) ReflectionHelpers.getField(activity, "imageHeight"));
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestMediaProvider.install();
        EffectsFilterActivity activity = pickedFromGallery(TestMediaProvider.addImage(app, "Camera", "red", Color.RED));
        // A file where the app's pictures folder goes: no output file can be made.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ReflectionHelpers.<String>getStaticField(AppUtils.class, "PICTURES_FOLDER")).createNewFile());

        // Done shows a dialog, which must still be up until a frame has been drawn and the main
        // looper idled.
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onDrawFrame(NO_GL);
        shadowOf(Looper.getMainLooper()).idle();

        // The failed save must both dismiss the dialog and report image_not_saved in a toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The screen started to pick from the gallery, as IS_START_GALLERY asks; the pick returns image
     * (none if null).
     */
    private static EffectsFilterActivity pickedFromGallery(Uri image) {
        // setup() runs create through resume, which is where IS_START_GALLERY makes the screen
        // start its pick.
        ActivityController<EffectsFilterActivity> controller = Robolectric.buildActivity(EffectsFilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EffectsFilterActivity.class)
                        .putExtra("IS_START_GALLERY", true)).setup();
        EffectsFilterActivity activity = controller.get();
        if (image != null) {
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The result is delivered between pause and resume, the order an activity sees when
            // returning from a picker.
            controller.pause();
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
            controller.resume();
        }
        // Idling lets anything the result or resume posted run before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits until the GL thread has run what was queued to it so far, as a tapped effect. */
    private static void awaitGlThread(EffectsFilterActivity activity) throws InterruptedException {
        // The latch is released by a task queued behind earlier GL events; the GL thread runs its
        // queue in order, so the release means those events ran first.
        CountDownLatch ran = new CountDownLatch(1);
        ((GLSurfaceView) activity.findViewById(R.id.effectsview)).queueEvent(ran::countDown);
        // Five seconds is the cap; a timeout fails the assertion instead of hanging the test.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
