package photoeditor.tienich.com.photofilter.imageeditor.utils;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

/**
 * Debug output: logs a labelled bitmap's size and config, or a labelled rect.
 */
public class BitmapDumper {
    private static final String TAG = "BitmapDumper";

    public static void dump(String label, Bitmap bitmap) {
        Log.d(TAG, label + ": " + (bitmap == null ? "null"
                : bitmap.getWidth() + "x" + bitmap.getHeight() + " " + bitmap.getConfig()));
    }

    public static void dump(String label, RectF rect) {
        Log.d(TAG, label + ": " + rect);
    }
}
