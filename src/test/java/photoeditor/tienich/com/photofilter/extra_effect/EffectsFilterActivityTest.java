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
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.effects.library.helper.FilterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.activity.TestMediaProvider;
import photoeditor.tienich.com.photofilter.utils.FilterTypeList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsFilterActivityTest {

    @Test
    public void appliesThePickedEffectAndDoneWritesTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestMediaProvider.install();
        Uri imageUri = TestMediaProvider.addImage(app, "Camera", "red", Color.RED);

        // Started to pick from the gallery, as IS_START_GALLERY asks; the pick returns imageUri.
        ActivityController<EffectsFilterActivity> controller = Robolectric.buildActivity(
                EffectsFilterActivity.class, new Intent(app, EffectsFilterActivity.class)
                        .putExtra("IS_START_GALLERY", true)).setup();
        EffectsFilterActivity activity = controller.get();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        controller.pause();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(imageUri));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();

        Object before = ReflectionHelpers.getField(activity, "imageFilter");
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.thumbnails);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Object applied = ReflectionHelpers.getField(activity, "imageFilter");
        assertNotSame(before, applied);
        assertEquals(FilterFactory.createFilter(FilterTypeList.filterTypes.get(1)).getClass(), applied.getClass());

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        // The frame that Done asks for, drawn here instead of on the GL thread. Robolectric has no
        // GL, so the pixels read back stay as they are allocated.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> null);
        activity.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();

        String said = ShadowToast.getTextOfLatestToast();
        File saved = new File(said.substring(activity.getString(R.string.image_saved).length()));
        assertTrue(saved + " is written", saved.length() > 0);
    }

    @Test
    public void aCancelledPickOrCancelClosesTheScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EffectsFilterActivity.class)
                .putExtra("IS_START_GALLERY", true);
        EffectsFilterActivity picking = Robolectric.buildActivity(EffectsFilterActivity.class, start).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(picking).getNextStartedActivityForResult();
        shadowOf(picking).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(picking.isFinishing());

        EffectsFilterActivity cancelled = Robolectric.buildActivity(EffectsFilterActivity.class, start).setup().get();
        assertFalse(cancelled.isFinishing());
        shadowOf(cancelled).clickMenuItem(R.id.menu_cancel);
        assertTrue(cancelled.isFinishing());
    }
}
