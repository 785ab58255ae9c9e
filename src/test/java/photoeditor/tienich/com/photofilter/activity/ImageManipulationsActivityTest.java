/*
 * Checks the screen that loads a.jpg from external storage, runs it through its pipeline and shows
 * the result in imgMat. The first test writes a seeded noise image that is red in the top half and
 * blue in the bottom half. It then compares the shown bitmap pixel by pixel with the JPEG as it
 * reads back. The second test deletes the file and expects no drawable.
 */
package photoeditor.tienich.com.photofilter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import photoeditor.tienich.com.photofilter.R;

@RunWith(RobolectricTestRunner.class)
public class ImageManipulationsActivityTest {

    @Test
    public void showsThePipelineResultOfTheImageOnExternalStorageInItsColours() throws Exception {
        // Noise, red in the top half and blue in the bottom one: the pipeline's smoothing filters
        // change it everywhere, and the colours stay where they were.
        int width = 64;
        int height = 48;
        BufferedImage input = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seed 1 makes the noise the same on every run, so the counts below don't vary between
        // runs.
        Random random = new Random(1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // nextInt(128) gives 0..127, so v is 128..255 and every pixel has one bright
                // channel.
                int v = 128 + random.nextInt(128);
                // Shifting by 16 puts v in the red byte, while unshifted it lands in blue; with
                // height 48, rows 0..23 are red and rows 24..47 are blue.
                input.setRGB(x, y, y < height / 2 ? v << 16 : v);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "a.jpg");
        file.getParentFile().mkdirs();
        ImageIO.write(input, "jpg", file);
        // Read back because JPEG is lossy; the comparisons use the decoded pixels, not input.
        BufferedImage written = ImageIO.read(file);

        ImageManipulationsActivity activity =
                Robolectric.buildActivity(ImageManipulationsActivity.class).setup().get();

        ImageView shown = activity.findViewById(R.id.imgMat);
        Bitmap result = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(width, result.getWidth());
        assertEquals(height, result.getHeight());
        int changed = 0;
        int[] redOverBlue = new int[2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = result.getPixel(x, y);
                int was = written.getRGB(x, y);
                // A pixel counts as changed when its red and blue differences sum to more than 10,
                // e.g. red 200 to 195 plus blue 3 to 10 gives 12.
                if (Math.abs(Color.red(pixel) - (was >> 16 & 0xff)) + Math.abs(Color.blue(pixel) - (was & 0xff)) > 10) {
                    changed++;
                }
                // Index 0 sums red minus blue over the top rows, index 1 over the bottom rows.
                redOverBlue[y < height / 2 ? 0 : 1] += Color.red(pixel) - Color.blue(pixel);
            }
        }
        // More than half of 64*48 = 3072, so over 1536 pixels must have changed.
        assertTrue("changed pixels: " + changed, changed > width * height / 2);
        assertTrue("red top: " + redOverBlue[0], redOverBlue[0] > 0);
        assertTrue("blue bottom: " + redOverBlue[1], redOverBlue[1] < 0);
    }

    @Test
    public void withoutTheImageTheScreenOpensEmpty() {
        // The result of delete is ignored: whether or not the file existed, it is absent
        // afterwards.
        new File(Environment.getExternalStorageDirectory(), "a.jpg").delete();

        ImageManipulationsActivity activity =
                Robolectric.buildActivity(ImageManipulationsActivity.class).setup().get();

        assertNull(((ImageView) activity.findViewById(R.id.imgMat)).getDrawable());
    }
}
