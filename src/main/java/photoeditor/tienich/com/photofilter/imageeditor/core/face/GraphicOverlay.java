package photoeditor.tienich.com.photofilter.imageeditor.core.face;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view which renders a set of custom graphics on top of an image, scaling them from the image
 * size to the size of the view.
 */
public class GraphicOverlay extends View {
    /**
     * onDraw holds this lock while it updates the scale factors and walks graphics.
     */
    private final Object lock = new Object();

    private int imageWidth;
    private int imageHeight;
    // The factor of overlay View size to image size. Anything in the image coordinates need to be
    // scaled by this amount to fit in the overlay.
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;

    private int mode = 0;
    // The set of  graphics to be rendered in this overlay.
    private Set<GraphicOverlay.Graphic> graphics = new HashSet<>();


    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Skipped while either image size is 0, which avoids dividing by zero; the scales then
            // keep their previous values, 1.0 at first. Example: a 500 px canvas over a 1000 px
            // image gives widthScale 0.5.
            if ((imageWidth != 0) && (imageHeight != 0)) {
                widthScale = canvas.getWidth() / (float) imageWidth;
                heightScale = canvas.getHeight() / (float) imageHeight;
            }
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    public abstract static class Graphic{
        public abstract void draw(Canvas canvas);

    }


}
