/*
 * Draws a stroked circle of fixed radius, centered in its bounds. It is gray by default and red
 * when selected. setSelected swaps the single paint's color and asks for a redraw. Alpha and color
 * filter both act on that same stroke paint.
 */
package photoeditor.tienich.com.photofilter.imageeditor.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class CircleBorderDrawable extends Drawable {

    private float radius;
    private final Paint paint;

    public CircleBorderDrawable(float radius) {
        // The radius is in pixels and ignores the bounds size, so only the center moves when the
        // bounds change.
        this.radius = radius;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is a 5-pixel stroke with no fill, so the inside of the circle stays
        // transparent.
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setSelected(boolean selected) {
        if (selected) {
            paint.setColor(Color.RED);
        } else {
            paint.setColor(Color.GRAY);
        }
        // This redraws with the new color. Calling it with the same value repeats the redraw
        // without changing anything.
        invalidateSelf();
    }
}
