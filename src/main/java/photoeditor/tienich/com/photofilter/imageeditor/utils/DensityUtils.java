package photoeditor.tienich.com.photofilter.imageeditor.utils;

import android.content.res.Resources;

/**
 * Converts density-independent pixels with the system display's density, so no Context is needed.
 */
public class DensityUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
