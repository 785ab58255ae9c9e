/*
 * Builds the four-image collage layout straight from CollageFactory, without any activity, and
 * checks its photo cells and click reporting. collectPhotos, also used by CollageActivityTest,
 * walks a view tree depth first and lists its PhotoView cells.
 */
package photoeditor.tienich.com.photofilter.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.collage.a.CollageLayout;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CollageFactoryTest {

    @Test
    public void fourImageGridHasFourPhotoCellsThatReportTheirClicks() {
        CollageLayout collage = CollageFactory.create(RuntimeEnvironment.getApplication(),
                CollageType.FOURIMAGE_TWO_DIVIDED);
        List<PhotoView> cells = new ArrayList<>();
        collectPhotos(collage.getLayout(), cells);
        assertEquals(4, cells.size());

        // One-element array, because the lambda below cannot assign a local variable.
        final View[] clicked = new View[1];
        // Both listener calls come before the click; the third cell's click must reach the
        // listener with that very view.
        collage.setOnPhotoClickListeners(collage.getLayout());
        collage.setClickListener(view -> clicked[0] = view);
        cells.get(2).performClick();
        assertSame(cells.get(2), clicked[0]);
    }

    /** Adds the photo cells inside the group to out, in layout order. */
    static void collectPhotos(ViewGroup group, List<PhotoView> out) {
        // Depth first: a group's nested cells are added before its later siblings, which keeps
        // layout order.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PhotoView) {
                out.add((PhotoView) child);
            } else if (child instanceof ViewGroup) {
                collectPhotos((ViewGroup) child, out);
            }
        }
    }
}
