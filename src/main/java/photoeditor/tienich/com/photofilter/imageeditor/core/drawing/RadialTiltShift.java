/*
 * Draws a circular focus spot over an image. The base image is drawn first, then an optional
 * overlay goes into an offscreen layer limited to the effect area, and a circle composited with
 * XOR lets the base image show through. setArea must run first. onTouchDown and onPointerDown
 * choose drag or pinch, onTouchMove applies it, and endTouch or cancelTouch return to idle.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.TransformMode;
import photoeditor.tienich.com.photofilter.imageeditor.utils.EventUtils;
import photoeditor.tienich.com.photofilter.imageeditor.utils.RectUtils;

public class RadialTiltShift {
    private Paint maskPaint;
    private Paint borderPaint;
    private Paint bitmapPaint;
    private Paint layerPaint;
    private RectF focusRect;
    private RectF tempRect;
    private RectF clipRect;
    private Matrix matrix;
    private RadialGradient gradient;
    private float lastX;
    /**
     * initPaints sets this to 0. draw grows a copy of the focus rect by this amount on each side.
     */
    private float feather = 100;
    private float minSize = 20;
    private float lastY;
    /**
     * Circle radius in pixels. setArea sets it to a third of the area's shorter side, and each
     * accepted gesture sets it to the focus rect's height.
     */
    private float radius;
    private float lastAngle;
    private boolean bordered = true;
    private RectF bounds = new RectF();

    private float midStop = 0.7f;

    private TransformMode mode = TransformMode.NONE;
    private int viewWidth;
    private int viewHeight;

    private Bitmap overlayBitmap;

    public RadialTiltShift(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        initPaints();
    }

    public void initPaints() {

        layerPaint = new Paint();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAlpha(125);
        borderPaint.setDither(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(false);
        bitmapPaint.setDither(true);

        matrix = new Matrix();
        focusRect = new RectF();
        clipRect = new RectF();
        tempRect = new RectF();

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(false);
        maskPaint.setDither(true);
        // XOR clears the layer wherever both the circle and the overlay are opaque, which leaves
        // the base image visible there.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        // This must follow the creation of matrix and focusRect, because updateMatrix reads both.
        initGradient();
        minSize = minSize * 1.5f;
        feather = 0;
    }

    @SuppressLint("WrongConstant")
    public void draw(Canvas canvas, Bitmap imageBitmap, Matrix imageMatrix, Paint imagePaint) {
        // Nothing is drawn, including the base image, before setArea.
        if (focusRect.isEmpty()) return;

        canvas.drawBitmap(imageBitmap, imageMatrix, imagePaint);
        canvas.saveLayer(bounds, layerPaint);

        clipRect.set(focusRect);
        // An equal inset on all sides keeps the centre fixed, so the circle below is centred on
        // focusRect whatever feather is.
        clipRect.inset(-feather, -feather);

        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, imageMatrix, imagePaint);
        }

        // Punch the focus circle out of the overlay layer
        canvas.drawCircle(clipRect.centerX(), clipRect.centerY(), radius, maskPaint);
        canvas.restore();
        clipRect.set(focusRect);

        if (bordered) {
            // The border is drawn after restore, outside the layer, so the mask cannot erase it.
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), radius, borderPaint);
        }
    }

    /**
     * @param area - Rect объекта на который применяется эффект.
     */
    public void setArea(RectF area) {
        // Example: a 900x600 area gives radius 200 and a 200x200 focus rect centred on the area,
        // offset by half the radius.
        if (area.height() <= area.width()) {
            radius = area.height() / 3;
        } else {
            radius = area.width() / 3;
        }
        focusRect.set(0, 0, radius, radius);
        focusRect.offsetTo(area.centerX() - radius / 2, area.centerY() - radius / 2);
        bounds.set(area);

        updateMatrix(focusRect);
        setAlpha(125);
    }

    private void initGradient() {
        int[] colors = {
                Color.BLACK,
                Color.BLACK,
                Color.TRANSPARENT,
        };
        float[] pos = {
                0,
                midStop,
                1,
        };
        // The colour stops stay opaque black out to 0.7 of the radius and fade to transparent at
        // 1. updateMatrix places and sizes the gradient.
        gradient = new RadialGradient(0, 0, 5, colors, pos, Shader.TileMode.CLAMP);
        updateMatrix(focusRect);
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        this.overlayBitmap = bitmap;
    }

    private void updateMatrix(RectF bounds) {
        matrix.reset();
        matrix.postTranslate(bounds.centerX(), bounds.centerY());
        matrix.postScale(bounds.height() / 2, bounds.height() / 2, bounds.centerX(), bounds.centerY());
        gradient.setLocalMatrix(matrix);
    }

    public void onTouchDown(MotionEvent event) {
        getAlpha();
        // A drag starts only with one pointer, but the start point is recorded regardless.
        if (event.getPointerCount() == 1)
            mode = TransformMode.MOVE;
        lastX = event.getX();
        lastY = event.getY();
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
                // Example: in a 300x400 view (diagonal 500), fingers moving from 100 to 150 apart
                // give 50/500+1 = 1.1, and the squared 1.21 goes to scaleRect. A closing pinch
                // gives a factor below 1.
                float scale = (angle - lastAngle) / getDiagonal();
                // This is stored before the size check, so a rejected step is discarded rather
                // than carried forward.
                lastAngle = angle;
                scale = scale + 1;
                RectUtils.scaleRect(tempRect, scale * scale);
                break;

        }
        if (tempRect.width() > minSize && tempRect.height() > minSize) {
            // Only the rect's centre must lie in bounds. lastX and lastY advance only on
            // acceptance, so a rejected drag is measured from the last accepted point.
            if (isFocusInside()) {
                focusRect.set(tempRect);
                radius = focusRect.height();
                lastX = event.getX();
                lastY = event.getY();
            }
            updateMatrix(focusRect);
        }
    }

    public void onPointerDown(MotionEvent event) {
        // Only exactly two pointers enter pinch mode, which records the reference finger distance.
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

    public void setAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
    }

    public int getAlpha() {
        return borderPaint.getAlpha();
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
