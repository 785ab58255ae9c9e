/*
 * Draws a horizontal focus band over an image. The base image is drawn first, then an optional
 * overlay goes into an offscreen layer limited to the effect area, and the band is erased from
 * that layer so the base image shows through. setArea must run before draw shows anything.
 * onTouchDown and onPointerDown pick a drag or pinch mode, onTouchMove applies it to the band, and
 * endTouch or cancelTouch return to idle.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.TransformMode;
import photoeditor.tienich.com.photofilter.imageeditor.utils.EventUtils;
import photoeditor.tienich.com.photofilter.imageeditor.utils.RectUtils;

public class LinearTiltShift {
    private float midStop = 0.7f;
    private Paint borderPaint;
    private Paint bitmapPaint;
    private RectF focusRect;
    private RectF clipRect;
    private Matrix matrix;
    private LinearGradient gradient;
    private float lastX;
    private float softness = 100;
    /**
     * initPaints raises this to 30. Both sides of the band must exceed it for a gesture step to be
     * applied.
     */
    private float minSize = 20;
    private float lastY;
    private float lastAngle;
    private float bandHeight;
    private boolean bordered = true;
    private RectF bounds;
    private Paint maskPaint;
    private Paint layerPaint;
    private RectF tempRect;
    private TransformMode mode = TransformMode.NONE;
    /**
     * View size in pixels, used only to compute the diagonal that normalises pinch distance.
     */
    private int viewWidth;
    private int viewHeight;
    private Bitmap overlayBitmap;

    public LinearTiltShift(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        initPaints();
    }

    /**
     * The matrix and rects must exist before initGradient, because updateMatrix reads them. At
     * that point focusRect is still empty, so the first gradient matrix has zero scale.
     */
    private void initPaints() {
        layerPaint = new Paint();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setAlpha(125);
        borderPaint.setDither(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(false);
        bitmapPaint.setDither(true);

        matrix = new Matrix();
        bounds = new RectF();
        focusRect = new RectF();
        tempRect = new RectF();
        clipRect = new RectF();

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(false);
        maskPaint.setDither(true);
        // DST_OUT removes destination pixels wherever the mask draws, which cuts the band out of
        // the overlay layer.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        initGradient();
        minSize = minSize * 1.5f;
        softness = 0;
    }

    @SuppressLint("WrongConstant")
    public void draw(Canvas canvas, Bitmap imageBitmap, Matrix imageMatrix, Paint imagePaint) {
        // Nothing is drawn, not even the base image, until setArea gives the band a size.
        if (focusRect.isEmpty()) return;

        canvas.drawBitmap(imageBitmap, imageMatrix, imagePaint);
        // The overlay and the mask go into this layer, clipped to the effect area, and are
        // composited over the base image on restore.
        canvas.saveLayer(bounds, layerPaint);
        clipRect.set(focusRect);

        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, imageMatrix, imagePaint);
        }

        // Cut the focus band out of the overlay layer
        canvas.drawRect(clipRect, maskPaint);
        canvas.restore();

        if (bordered) {
            canvas.drawRect(clipRect, borderPaint);
        }
    }

    /**
     * @param area - Rect объекта к которому применяется эффект.
     */
    public void setArea(RectF area) {
        // Example: an area of 0,0,1000,800 gives bandHeight 400 and a full-width band from y=200
        // to y=600.
        bandHeight = area.height() / 2;
        focusRect.set(
                area.left,
                area.centerY() - bandHeight / 2,
                area.right,
                area.centerY() + bandHeight / 2
        );
        bounds.set(area);
        updateMatrix(focusRect);
        setFeather(125);
    }

    public void setOverlayBitmap(Bitmap overlay) {
        overlayBitmap = overlay;
    }

    public void setFeather(int percent) {
        // Has no effect on the linear band.
    }

    public void initGradient() {
        float[] pos = {
                0,
                midStop,
                1
        };
        gradient = new LinearGradient(0, 0, 0, 0, Color.WHITE, 0x00ffffff, Shader.TileMode.CLAMP);
        updateMatrix(focusRect);
    }

    private void updateMatrix(RectF bounds) {
        // Translates to the rect's centre, then scales by half its height about that centre. The
        // parameter shadows the bounds field.
        matrix.reset();
        matrix.postTranslate(bounds.centerX(), bounds.centerY());
        matrix.postScale(bounds.height() / 2, bounds.height() / 2, bounds.centerX(), bounds.centerY());
        gradient.setLocalMatrix(matrix);
    }

    public void onTouchMove(MotionEvent event) {
        tempRect.set(focusRect);
        switch (mode) {
            case MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                tempRect.offset(dx, dy);
                break;
            case ROTATE_AND_SCALE:
                float angle = EventUtils.getPointerDistance(event);
                // The pinch change is normalised by the view diagonal and then squared. Example: a
                // 300x400 view has diagonal 500; fingers spreading from 100 to 150 apart give
                // 50/500+1 = 1.1, and 1.21 goes to scaleRect.
                float scale = (angle - lastAngle) / getDiagonal();
                // This is stored before the size check, so a rejected scale step is dropped rather
                // than carried into the next event.
                lastAngle = angle;
                scale = scale + 1;
                RectUtils.scaleRect(tempRect, scale * scale);
                break;
        }
        if (tempRect.width() > minSize && tempRect.height() > minSize) {
            // Only the centre must stay inside bounds, so the band may extend past the area edges.
            // lastX and lastY advance only on acceptance, so a rejected drag is measured from the
            // last accepted point.
            if (isFocusInside()) {
                focusRect.set(tempRect);
                bandHeight = focusRect.height();
                lastX = event.getX();
                lastY = event.getY();
            }
            updateMatrix(focusRect);
        }
    }

    public void onTouchDown(MotionEvent event) {
        if (event.getPointerCount() == 1)
            mode = TransformMode.MOVE;
        lastX = event.getX();
        lastY = event.getY();
    }

    public void onPointerDown(MotionEvent event) {
        // Exactly two pointers switch to pinch mode and set the reference distance; any other
        // count leaves the mode unchanged.
        if (event.getPointerCount() == 2) {
            lastAngle = EventUtils.getPointerDistance(event);
            mode = TransformMode.ROTATE_AND_SCALE;
        }
    }

    public void endTouch() {
        mode = TransformMode.NONE;
    }

    public void cancelTouch() {
        mode = TransformMode.NONE;
    }

    private float getDiagonal() {
        return (float) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
    }

    private boolean isFocusInside() {
        return bounds.contains(tempRect.centerX(), tempRect.centerY());
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }
}
