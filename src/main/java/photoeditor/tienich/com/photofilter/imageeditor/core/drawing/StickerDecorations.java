/*
 * Builds the sticker border paint and the four corner handle bitmaps once from a Context's
 * resources. The getters then hand out these same objects without copying them. The paint is a
 * white, anti-aliased stroke whose width scales with screen density.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;

import photoeditor.tienich.com.photofilter.R;

/**
 * The look that stickers and text stickers share: the border paint and the four corner icons.
 * The border paint is the hidden border (transparent); a shown border takes it at full alpha.
 */
public class StickerDecorations {
    private final Paint borderPaint;
    private final Bitmap topLeftIcon;
    private final Bitmap topRightIcon;
    private final Bitmap bottomRightIcon;
    private final Bitmap bottomLeftIcon;

    public StickerDecorations(Context context) {
        Resources resources = context.getResources();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is two density-independent pixels; for example, a density of 3 gives 2
        // × 3 = 6 pixels.
        borderPaint.setStrokeWidth(2f * resources.getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        // This runs after setColor because setColor also sets the alpha, and white would leave it
        // opaque.
        borderPaint.setAlpha(0);
        // BitmapFactory.decodeResource returns null when a resource cannot be decoded, so any of
        // these icons may be null.
        topLeftIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_handle_top_left);
        topRightIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_handle_top_right);
        bottomRightIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_handle_bottom_right);
        bottomLeftIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_handle_bottom_left);
    }

    /**
     * This returns the shared Paint itself, so a setAlpha by one caller shows for every user of
     * this instance.
     */
    public Paint getBorderPaint() {
        return borderPaint;
    }

    public Bitmap getTopLeftIcon() {
        return topLeftIcon;
    }

    public Bitmap getTopRightIcon() {
        return topRightIcon;
    }

    public Bitmap getBottomRightIcon() {
        return bottomRightIcon;
    }

    public Bitmap getBottomLeftIcon() {
        return bottomLeftIcon;
    }
}
