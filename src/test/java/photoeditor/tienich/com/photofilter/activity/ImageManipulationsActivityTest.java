package photoeditor.tienich.com.photofilter.activity;

import static org.junit.Assert.assertEquals;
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
    public void showsThePipelineResultOfTheImageOnExternalStorage() throws Exception {
        // Gray noise: the pipeline's smoothing filters change it everywhere.
        int width = 64;
        int height = 48;
        BufferedImage input = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int v = random.nextInt(256);
                input.setRGB(x, y, v << 16 | v << 8 | v);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "a.jpg");
        file.getParentFile().mkdirs();
        ImageIO.write(input, "jpg", file);
        BufferedImage written = ImageIO.read(file);

        ImageManipulationsActivity activity =
                Robolectric.buildActivity(ImageManipulationsActivity.class).setup().get();

        ImageView shown = activity.findViewById(R.id.imgMat);
        Bitmap result = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(width, result.getWidth());
        assertEquals(height, result.getHeight());
        int changed = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs(Color.red(result.getPixel(x, y)) - (written.getRGB(x, y) >> 16 & 0xff)) > 10) {
                    changed++;
                }
            }
        }
        assertTrue("changed pixels: " + changed, changed > width * height / 2);
    }
}
