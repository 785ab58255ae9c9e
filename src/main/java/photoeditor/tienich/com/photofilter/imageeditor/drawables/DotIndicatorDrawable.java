/*
 * Draws a filled dot in the given color, centered in its bounds, with its size taken from the
 * bounds height. When selected, a translucent light-gray disc is drawn behind it. setSelected
 * toggles that disc and asks for a redraw.
 */
package photoeditor.tienich.com.photofilter.imageeditor.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

public class DotIndicatorDrawable extends Drawable {

    private final Paint dotPaint;
    private final Paint borderPaint;
    private boolean selected;

    public DotIndicatorDrawable(@ColorInt int color) {
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(color);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.LTGRAY);
        // An alpha of 155 out of 255 makes the selection disc partly see-through. setAlpha never
        // touches this value.
        borderPaint.setAlpha(155);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // The disc is drawn before the dot so the dot stays on top. With a height of 30, integer
        // division gives a disc radius of 15 and a dot radius of 10. Width is ignored, so wide
        // bounds still give circles sized by height.
        if (selected)
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.height() / 2, borderPaint);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.height() / 3, dotPaint);
    }

    /**
     * Only the dot paint takes the alpha and color filter; the selection disc keeps its own
     * settings.
     */
    @Override
    public void setAlpha(int alpha) {
        dotPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        dotPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        invalidateSelf();
    }
}
