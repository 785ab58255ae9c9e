package photoeditor.tienich.com.photofilter.imageeditor.utils;

import android.graphics.RectF;

/**
 * Changes rectangles in place.
 */
public class RectUtils {

    /**
     * Scales the rect's width and height by scale, keeping its centre.
     */
    public static void scaleRect(RectF rect, float scale) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float halfWidth = rect.width() * scale / 2f;
        float halfHeight = rect.height() * scale / 2f;
        rect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
    }

    /**
     * Moves the rect so that its centre turns by degrees around (cx, cy), the way Canvas.rotate
     * turns points; its size stays.
     */
    public static void rotateRect(RectF rect, float cx, float cy, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = rect.centerX() - cx;
        float dy = rect.centerY() - cy;
        float x = (float) (cx + dx * cos - dy * sin);
        float y = (float) (cy + dx * sin + dy * cos);
        rect.offset(x - rect.centerX(), y - rect.centerY());
    }
}
