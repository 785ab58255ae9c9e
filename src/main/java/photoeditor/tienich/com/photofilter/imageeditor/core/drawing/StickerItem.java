/*
 * Places a bitmap sticker inside a given area and keeps it movable, scalable and rotatable by
 * gestures. A Matrix maps the bitmap onto the canvas. bounds and paddedBounds track the same
 * placement as unrotated rectangles, and rotation holds the total angle that drawControls applies
 * to the border and the four corner handles. Injection must supply decorations before initLayout
 * reads icons from it. After that, moveBy and scaleAndRotate update the matrix and the rectangles
 * together, and draw renders the bitmap and, when enabled, the controls.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.utils.MatrixUtils;
import photoeditor.tienich.com.photofilter.imageeditor.utils.RectUtils;

@SuppressWarnings("SuspiciousNameCombination")
public class StickerItem {
    StickerDecorations decorations;
    private Bitmap bitmap;
    private Paint bitmapPaint;
    private Paint borderPaint;
    private Matrix matrix;
    /**
     * Unrotated rectangle the bitmap covers on screen. moveBy and scaleAndRotate keep it in step
     * with matrix, and it serves as the scaling pivot and the body hit area.
     */
    private RectF bounds;
    /**
     * bounds grown by 25 px on every side by expandBorder; the border and the handle corners are
     * laid out on it.
     */
    private RectF paddedBounds;
    private RectF area;
    /**
     * Width of bounds at creation, used as the reference for the 15% minimum size in
     * scaleAndRotate.
     */
    private float originalWidth;

    private Rect rectTop, rectRight, rectLeft, rectBottom;
    private RectF topLeftHandle, bottomLeftHandle, topRightHandle, bottomRightHandle;

    /**
     * Total angle in degrees added up by scaleAndRotate. The matrix already holds each step, so
     * this total only rotates the border and the handles.
     */
    private float rotation = 0f;
    private boolean showControls = true;

    /**
     * The decorations field is only assigned from outside the class, so the inject call must run
     * before the border paint is copied from it.
     */
    public StickerItem(Bitmap bitmap, RectF area) {
        this.bitmap = bitmap;
        this.area = area;
        App.getComponent().inject(this);
        this.bitmapPaint = new Paint();
        this.borderPaint = new Paint(decorations.getBorderPaint());
        initLayout();
    }

    private void initLayout() {
        if (bitmap == null) {
            return;
        }
        // Width is the bitmap's own width capped at half the area's width, and height keeps the
        // aspect ratio. For example, a 1000-wide area and an 800×400 bitmap give 500 by 250,
        // centred on the area.
        int finalWidth = Math.min(this.bitmap.getWidth(), ((int) area.width()) >> 1);

        int finalHeight = finalWidth * bitmap.getHeight() / bitmap.getWidth();

        float x = area.centerX() - (finalWidth / 2);
        float y = area.centerY() - (finalHeight / 2);

        this.bounds = new RectF(x, y, x + finalWidth, y + finalHeight);
        this.matrix = new Matrix();
        // Translating first and then scaling about the translated top-left corner maps the
        // bitmap's pixel rectangle onto bounds.
        this.matrix.postTranslate(bounds.left, bounds.top);
        this.matrix.postScale(finalWidth / (float) bitmap.getWidth(),
                finalHeight / (float) bitmap.getHeight(),
                bounds.left,
                bounds.top);

        this.originalWidth = bounds.width();

        paddedBounds = new RectF(bounds);
        expandBorder();
        rectTop = new Rect(0, 0, decorations.getTopLeftIcon().getWidth(), decorations.getTopLeftIcon().getHeight());
        rectRight = new Rect(0, 0, decorations.getBottomRightIcon().getWidth(), decorations.getBottomRightIcon().getHeight());
        rectLeft = new Rect(0, 0, decorations.getTopRightIcon().getWidth(), decorations.getTopRightIcon().getHeight());
        rectBottom = new Rect(0, 0, decorations.getBottomLeftIcon().getWidth(), decorations.getBottomLeftIcon().getHeight());

        // Halving and then doubling rounds the handle size down to an even number (a 49 px icon
        // gives 48), so the half-size offset in drawControls is a whole number of pixels.
        int w = decorations.getTopLeftIcon().getWidth() / 2;
        w <<= 1;
        topLeftHandle = new RectF(0, 0, w, w);
        bottomRightHandle = new RectF(0, 0, w, w);
        bottomLeftHandle = new RectF(0, 0, w, w);
        topRightHandle = new RectF(0, 0, w, w);
    }

    /**
     * This only grows the rectangle, so callers copy bounds into paddedBounds first.
     */
    private void expandBorder() {
        int w = 25;
        paddedBounds.left -= w;
        paddedBounds.right += w;
        paddedBounds.top -= w;
        paddedBounds.bottom += w;
    }

    /**
     * Hiding restores the decorations' paint; showing only forces full alpha on this copy.
     */
    public void setBorderVisible(boolean isVisible) {
        if (isVisible) {
            borderPaint.setAlpha(255);
        } else {
            borderPaint.set(decorations.getBorderPaint());
        }
    }

    /**
     * Shifts the matrix and both rectangles by the same offset so they stay aligned; the handles
     * follow on the next drawControls.
     */
    public void moveBy(float x, float y) {
        matrix.postTranslate(x, y);
        bounds.offset(x, y);
        paddedBounds.offset(x, y);

        Log.i("Sticker", "Move: \nX = " + MatrixUtils.getTranslateX(matrix)
                + "\nY = " + MatrixUtils.getTranslateY(matrix));
    }

    /**
     * x and y are the drag offset of the bottom-right handle. The scale is the ratio of the
     * handle's new to old distance from the bounds centre, and the angle is the signed angle
     * between the old and new vectors. For example, a handle 100 px right of centre dragged by (0,
     * 100) gives scale 141.4/100 ≈ 1.41 and cosine 0.707, which is 45 degrees.
     */
    public void scaleAndRotate(float x, float y) {
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();
        float anchorX = bottomRightHandle.centerX();
        float anchorY = bottomRightHandle.centerY();

        float oldA = anchorX - centerX;
        float oldB = anchorY - centerY;
        float newA = x + anchorX - centerX;
        float newB = y + anchorY - centerY;

        float oldR = (float) Math.sqrt(oldA * oldA + oldB * oldB);
        float newR = (float) Math.sqrt(newA * newA + newB * newB);

        float scale = newR / oldR;

        // Drops a step that would bring the width below 15% of originalWidth. For example, a width
        // of 80 times 0.9 is 72, and 72/500 is 0.144, so nothing changes.
        if ((bounds.width() * scale) / originalWidth < 0.15f) {
            return;
        }

        this.matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());

        // bounds is scaled to match the matrix, and paddedBounds is rebuilt from it rather than
        // scaled, so the padding stays 25 px.
        RectUtils.scaleRect(bounds, scale);
        paddedBounds.set(bounds);
        expandBorder();

        // Moves the two handles read by this method so that the next drag step gets a fresh
        // anchor; drawControls later places all four again.
        bottomRightHandle.offsetTo(paddedBounds.right - 30, paddedBounds.bottom - 30);
        topLeftHandle.offsetTo(paddedBounds.left - 30, paddedBounds.top - 30);

        double cosinTetta = (oldA * newA + oldB * newB) / (oldR * newR);

        // Float rounding can push the cosine past ±1, where acos returns NaN. Such a step keeps
        // its scale but adds no rotation.
        if (cosinTetta > 1 || cosinTetta < -1) {
            return;
        }

        // Get sign of angle
        float s = oldA * newB - newA * oldB > 0 ? 1 : -1;

        float degree = (float) (s * Math.toDegrees(Math.acos(cosinTetta)));

        // The matrix takes only this step, about the bounds centre, while the handles are turned
        // by the running total.
        rotation += degree;

        matrix.postRotate(degree, bounds.centerX(), bounds.centerY());
        RectUtils.rotateRect(bottomRightHandle, bounds.centerX(), bounds.centerY(), rotation);
        RectUtils.rotateRect(topLeftHandle, bounds.centerX(), bounds.centerY(), rotation);

        Log.i("Sticker", "Scale = " + MatrixUtils.getScale(matrix) +
                "\nAngle = " + MatrixUtils.getRotation(matrix));
    }

    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        if (showControls) {
            drawControls(canvas);
        }
    }

    private void drawControls(Canvas canvas) {

        canvas.save();
        // The border is drawn on a canvas turned by the total angle about the padded centre. save
        // and restore keep that rotation off the icons drawn below.
        canvas.rotate(rotation, paddedBounds.centerX(), paddedBounds.centerY());
        canvas.drawRect(paddedBounds, borderPaint);
        canvas.restore();

        // Half the handle size. Offsetting each handle by it centres the handle on a corner of
        // paddedBounds.
        int w = (int) topLeftHandle.width() >> 1;

        topLeftHandle.offsetTo(paddedBounds.left - w, paddedBounds.top - w);
        bottomRightHandle.offsetTo(paddedBounds.right - w, paddedBounds.bottom - w);
        topRightHandle.offsetTo(paddedBounds.right - w, paddedBounds.top - w);
        bottomLeftHandle.offsetTo(paddedBounds.left - w, paddedBounds.bottom - w);

        // Handles are placed on the unrotated corners, then passed to RectUtils.rotateRect with
        // the same angle and centre as the border. The icons themselves are drawn upright into
        // them.
        RectUtils.rotateRect(topLeftHandle, paddedBounds.centerX(), paddedBounds.centerY(), rotation);
        RectUtils.rotateRect(topRightHandle, paddedBounds.centerX(), paddedBounds.centerY(), rotation);
        RectUtils.rotateRect(bottomRightHandle, paddedBounds.centerX(), paddedBounds.centerY(), rotation);
        RectUtils.rotateRect(bottomLeftHandle, paddedBounds.centerX(), paddedBounds.centerY(), rotation);

        canvas.drawBitmap(decorations.getTopLeftIcon(), rectRight, topLeftHandle, null);
        canvas.drawBitmap(decorations.getTopRightIcon(), rectTop, topRightHandle, null);
        canvas.drawBitmap(decorations.getBottomRightIcon(), rectLeft, bottomRightHandle, null);
        canvas.drawBitmap(decorations.getBottomLeftIcon(), rectBottom, bottomLeftHandle, null);
    }

    /**
     * Tests the unrotated bounds, not the turned outline.
     */
    public boolean hitBody(MotionEvent e) {
        return bounds.contains(e.getX(), e.getY());
    }

    public boolean hitTopLeft(MotionEvent e) {
        return topLeftHandle.contains(e.getX(), e.getY());
    }

    public boolean hitBottomRight(MotionEvent e) {
        return bottomRightHandle.contains(e.getX(), e.getY());
    }

    public boolean hitBottomLeft(MotionEvent e) {
        return bottomLeftHandle.contains(e.getX(), e.getY());
    }

    public boolean hitTopRight(MotionEvent e) {
        return topRightHandle.contains(e.getX(), e.getY());
    }


    /**
     * Returns the live paint, so changes made through it show on the next draw.
     */
    public Paint getBorderPaint() {
        return this.borderPaint;
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }
}
