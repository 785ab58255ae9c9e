/*
 * Draws an adjustable oval vignette over a region. A tinted layer covers clipRect, and an oval
 * filled with a radial gradient erases that tint toward the middle, so the tint shows mostly at
 * the edges. vignetteRect is the oval's bounding box, and gradientMatrix stretches a unit-radius
 * gradient onto it whenever that box changes. Touch handling is a small state machine: down starts
 * a move, a second finger picks a mode from the angle between the fingers, and each move applies
 * that mode within size and position limits.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.MotionEvent;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.TransformMode;
import photoeditor.tienich.com.photofilter.imageeditor.utils.EventUtils;
import photoeditor.tienich.com.photofilter.imageeditor.utils.RectUtils;

public class VignetteView {

    private Paint strokePaint;
    private Paint bitmapPaint;

    private RectF vignetteRect;
    private Matrix gradientMatrix;
    private RadialGradient gradient;


    private int viewWidth;
    private int viewHeight;

    /**
     * Extra margin around vignetteRect when the erasing oval is drawn; initPaints leaves it at 0.
     */
    private float spread = 100;
    /**
     * Gradient stop, as a fraction of the oval's radius, where full erasure starts to fade to
     * none.
     */
    private float feather = 0.7f;
    /**
     * Inset used by resetVignette and the smallest width and height onMove accepts; initPaints
     * raises it to 30.
     */
    private float minSize = 20;

    private float lastDistance;
    private float downX;
    private float downY;

    private boolean showOutline = true;


    private Paint layerPaint = new Paint();
    private RectF clipRect = new RectF();
    private RectF movingRect = new RectF();
    private RectF scaledRect = new RectF();
    /**
     * Gesture mode set by the touch handlers and read by onMove.
     */
    private TransformMode mode = TransformMode.NONE;

    private Paint fillPaint;

    public VignetteView(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAlpha(125);
        strokePaint.setDither(true);
        strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(false);
        bitmapPaint.setDither(true);

        gradientMatrix = new Matrix();
        vignetteRect = new RectF();

        // setStrength uses bitmapPaint and strokePaint, which both exist by this point.
        setStrength(55);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(false);
        fillPaint.setDither(true);
        // DST_OUT removes the layer's pixels in proportion to the oval's alpha, cutting the tint
        // away where the gradient is opaque.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // vignetteRect is still empty here, so the gradient is scaled to nothing until
        // resetVignette sets a real box.
        applyGradient(feather, fillPaint);

        minSize *= 1.5;
        spread = 0;
    }

    /**
     * Positive strength darkens with black and negative lightens with white. The magnitude is
     * capped at 100 and mapped to alpha, so 55 gives 2.55 × 55 = 140.
     */
    public void setStrength(int strength) {
        if (strength >= 0) {
            bitmapPaint.setColor(Color.BLACK);
        } else {
            bitmapPaint.setColor(Color.WHITE);
        }

        strength = Math.min(Math.abs(strength), 100);
        strength = Math.max(strength, 0);
        int value = (int) (2.55 * strength);
        strokePaint.setAlpha(125);
        bitmapPaint.setAlpha(value);
    }

    private void applyGradient(float feather, Paint paint) {
        this.feather = feather;
        // Opaque from the centre out to feather, then fading to transparent at radius 1; CLAMP
        // keeps everything beyond the radius transparent.
        int colors[] = {Color.BLACK, Color.BLACK, Color.TRANSPARENT};
        float stops[] = {0, feather, 1};
        gradient = new RadialGradient(0, 0, 1, colors, stops, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        updateGradientMatrix(vignetteRect);
    }

    /**
     * The gradient is a circle of radius 1 at the origin. Translating it to the box centre, then
     * scaling by half the width and half the height about that centre, makes an oval that fills
     * the box.
     */
    private void updateGradientMatrix(RectF rect) {
        gradientMatrix.reset();
        gradientMatrix.postTranslate(rect.centerX(), rect.centerY());
        gradientMatrix.postScale(rect.width() / 2, rect.height() / 2, rect.centerX(), rect.centerY());
        gradient.setLocalMatrix(gradientMatrix);
    }

    /**
     * The oval starts inset by minSize from the given rectangle, and that rectangle also becomes
     * the tint and clip area. An empty vignetteRect stops draw, so this must run first.
     */
    public void resetVignette(RectF rect) {
        vignetteRect.set(rect);
        vignetteRect.inset(this.minSize, this.minSize);
        clipRect.set(rect);
        Log.i("Vignette", "Is Reset!");
        updateGradientMatrix(vignetteRect);
    }

    @SuppressLint("WrongConstant")
    public void draw(Canvas canvas) {

        if (vignetteRect.isEmpty()) {
            return;
        }

        // Create a new layer
        canvas.saveLayer(this.clipRect, layerPaint, Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Inside the new layer the tint fills clipRect and the oval erases part of it, so DST_OUT
        // touches only this layer. restore then blends the result onto the picture.
        scaledRect.set(vignetteRect);
        scaledRect.inset(-spread, -spread);
        canvas.drawRect(clipRect, bitmapPaint);
        canvas.drawOval(scaledRect, fillPaint);

        canvas.restore();

        if (showOutline) {
            // Border Circle
            scaledRect.inset(50, 50);
            // The dashed outline is drawn after the layer is merged, 50 px inside the erasing oval
            // on each side.
            canvas.drawOval(scaledRect, strokePaint);
        }
    }

    public void onActionDown(MotionEvent e) {
        mode = TransformMode.MOVE;
        Log.i("Vignette", "Action: Down \nMode: " + mode.name());
        downX = e.getX();
        downY = e.getY();
    }

    public void onPointerDown(MotionEvent e) {

        // Acts only with exactly two pointers. The angle is folded into 0–180 and read as degrees:
        // 36–72 or 108–144 selects scaling and records the start distance, 72–108 resizes the
        // height, and anything else resizes the width. For example, -45 becomes 135, which selects
        // scaling.
        if (e.getPointerCount() != 2) {
            return;
        }

        float angle = EventUtils.getAngle(e);

        if (angle < 0) angle += 180;

        if ((angle > 36) && (angle < 72) || (angle > 108) && (angle < 144)) {
            lastDistance = EventUtils.getDistance(e);
            mode = TransformMode.ROTATE_AND_SCALE;
        } else if ((angle >= 72) && (angle <= 108)) {
            mode = TransformMode.RESIZE_HEIGHT;
        } else {
            mode = TransformMode.RESIZE_WIDTH;
        }

        Log.i("Vignette", "Action: Pointer Down\nAngle: " + String.valueOf(angle) + "\nMode: " + mode.name());
    }

    public void onMove(MotionEvent e) {
        // Each move starts from vignetteRect, so a rejected step leaves it unchanged.
        movingRect.set(vignetteRect);

        // The offset is measured from the last accepted position, because downX and downY advance
        // only when a change is applied.
        float dX = e.getX() - downX;
        float dY = e.getY() - downY;

        Log.i("Vignette", "Action: Move \nMode: " + mode.name());

        switch (mode) {
            case MOVE:
                movingRect.offset(dX, dY);
                break;

            case ROTATE_AND_SCALE:
                float distance = EventUtils.getDistance(e);
                float diagonal = EventUtils.getDiagonal(viewWidth, viewHeight);
                // The change in finger distance relative to the view diagonal becomes a squared
                // factor. For example, spreading 50 px on a 1000 px diagonal gives (1 + 0.05)² ≈
                // 1.10.
                float scale = ((distance - lastDistance) / diagonal);
                lastDistance = distance;
                scale += 1;
                scale *= scale;
                RectUtils.scaleRect(movingRect, scale);
                break;

            case RESIZE_HEIGHT:
                // inset changes both sides at once, so dragging down by 10 px takes 20 px off the
                // height. The width case negates dX, so dragging right by 10 px adds 20 px of
                // width.
                movingRect.inset(0, dY);
                break;

            case RESIZE_WIDTH:
                movingRect.inset(-dX, 0);
                break;
        }

        // A change that would bring either side to minSize or below is dropped.
        if (movingRect.width() <= minSize
                || movingRect.height() <= minSize) {
            return;
        }

        // The change is kept only while the new centre stays inside clipRect.
        if (isCenterInside()) {
            vignetteRect.set(movingRect);
            downX = e.getX();
            downY = e.getY();
        }

        updateGradientMatrix(vignetteRect);
    }

    public void onActionUp() {
        mode = TransformMode.NONE;
        Log.i("Vignette", "Action: Up \nMode: " + mode.name());
    }

    public void onPointerUp(MotionEvent e) {
        // After a finger lifts, the remaining finger keeps moving the vignette from where it is.
        mode = TransformMode.MOVE;
        int remaining = e.getActionIndex() == 0 ? 1 : 0;
        downX = e.getX(remaining);
        downY = e.getY(remaining);
        Log.i("Vignette", "Action: Pointer Up \nMode: " + mode.name());
    }

    private boolean isCenterInside() {
        return clipRect.contains(movingRect.centerX(), movingRect.centerY());
    }

    public void setShowOutline(boolean showOutline) {
        this.showOutline = showOutline;
    }
}
