/*
 * Renders a text style as a movable sticker whose size and angle are kept as a scale factor and a
 * rotation rather than in a matrix. The constructor records the longest line length, the typeface
 * and the colour, receives decorations by injection, and then builds the paint and the handle
 * rectangles. Each draw recomputes textBounds and borderRect from centerX, centerY and the text
 * metrics, draws the text through a StaticLayout on a scaled and rotated canvas, and then places
 * the handles. Hit tests and scaleAndRotate therefore read the geometry left by the latest draw.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.utils.DensityUtils;
import photoeditor.tienich.com.photofilter.imageeditor.utils.RectUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;

public class TextSticker {

    StickerDecorations decorations;

    private String text;
    private Typeface typeface;
    private int textColor;

    private Rect textBounds;
    private RectF borderRect;
    private Rect rectBottom2;

    private RectF topLeftHandle, bottomLeftHandle, topRightHandle, bottomRightHandle;
    private Rect rectTop, rectRight, rectLeft;
    private TextPaint textPaint;
    private Paint borderPaint;
    /**
     * Character count of the longest line; for "ab\ncdef" it is 4.
     */
    private int maxLineLength;
    private int alpha = 255;

    /**
     * Size factor applied around the centre of borderRect at draw time; 1 means the base text
     * size.
     */
    private float scale = 1f;
    private float centerX;
    private float centerY;

    /**
     * Angle in degrees built up by scaleAndRotate and applied to the text, border and handles at
     * draw time.
     */
    private float rotation = 0f;

    private boolean showControls = true;

    public TextSticker(TextStyle style) {
        this.text = style.getText();
        String[] textLines = text.split("\n");

        for (int i = 0; i < textLines.length; i++) {
            if (textLines[i].length() > maxLineLength) {
                maxLineLength = textLines[i].length();
            }
        }

        this.typeface = style.getTypeface();
        this.textColor = style.getTextColor();

        // decorations is only assigned from outside the class, so injection must come before it is
        // read.
        App.getComponent().inject(this);
        this.borderPaint = new Paint(decorations.getBorderPaint());
        initPaint();
        initBounds();
    }

    private void initBounds() {
        textBounds = new Rect();
        borderRect = new RectF();
        rectTop = new Rect(0, 0, decorations.getTopLeftIcon().getWidth(), decorations.getTopLeftIcon().getHeight());
        rectRight = new Rect(0, 0, decorations.getBottomRightIcon().getWidth(), decorations.getBottomRightIcon().getHeight());
        rectLeft = new Rect(0, 0, decorations.getTopRightIcon().getWidth(), decorations.getTopRightIcon().getHeight());
        rectBottom2 = new Rect(0, 0, decorations.getBottomLeftIcon().getWidth(), decorations.getBottomLeftIcon().getHeight());
        int w = decorations.getTopLeftIcon().getWidth() / 2;
        w <<= 1;
        topLeftHandle = new RectF(0, 0, w, w);
        bottomRightHandle = new RectF(0, 0, w, w);
        bottomLeftHandle = new RectF(0, 0, w, w);
        topRightHandle = new RectF(0, 0, w, w);
    }

    private void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        // Base size is 20 dp converted to pixels. Size changes on screen come from scale, not from
        // this value.
        textPaint.setTextSize(DensityUtils.dpToPx(20f));
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Height of the ink bounds of the whole string, used as the height of one line when centring
     * the layout vertically.
     */
    private float measureTextHeight(String text, Paint paint) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public void draw(Canvas canvas) {
        // Measures the first maxLineLength characters of text. The box is then moved so it is
        // centred horizontally on centerX with its baseline at centerY, since getTextBounds
        // reports top relative to the baseline.
        textPaint.getTextBounds(text, 0, maxLineLength, textBounds);
        textBounds.offset(((int) centerX) - (textBounds.width() >> 1), (int) centerY);
        // Stretches the height to one measured height per line; for example, 3 lines of 40 px give
        // 120 px.
        textBounds.bottom = textBounds.top + textBounds.height() * text.split("\n").length;

        // The border is the text box padded by 25 dp on each side and then scaled by scale, so its
        // size matches the canvas scaling applied next.
        borderRect.set(textBounds.left - DensityUtils.dpToPx(25f),
                textBounds.top - DensityUtils.dpToPx(25f),
                textBounds.right + DensityUtils.dpToPx(25f),
                textBounds.bottom + DensityUtils.dpToPx(25f));

        RectUtils.scaleRect(borderRect, scale);

        canvas.save();
        // Scale and rotation both pivot on the border centre, so the text grows and turns in
        // place.
        canvas.scale(scale, scale, borderRect.centerX(), borderRect.centerY());
        canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());
        // The layout wraps at the measured width. It is translated so that its lines, each counted
        // as textHeight, are centred on the middle of textBounds.
        StaticLayout l = new StaticLayout(text, textPaint, textBounds.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true);

        canvas.save();
        l.getSpacingAdd();
        float textHeight = measureTextHeight(text, textPaint);
        int lines = l.getLineCount();
        float textOffset;
        textOffset = textBounds.exactCenterY() - (lines * textHeight / 2.0f);
        canvas.translate(textBounds.left, textOffset);

        l.draw(canvas);
        canvas.restore();
        // The two restores undo the inner translate and the outer scale and rotate, so the
        // controls are drawn in plain canvas coordinates.
        canvas.restore();

        if (showControls) {
            drawControls(canvas);
        }
    }

    private void drawControls(Canvas canvas) {

        // Half the handle width. Handles are centred on the corners of borderRect, then turned
        // with it through RectUtils.rotateRect.
        int w = (int) topLeftHandle.width() >> 1;

        topLeftHandle.offsetTo(borderRect.left - w, borderRect.top - w);
        bottomRightHandle.offsetTo(borderRect.right - w, borderRect.bottom - w);
        topRightHandle.offsetTo(borderRect.right - w, borderRect.top - w);
        bottomLeftHandle.offsetTo(borderRect.left - w, borderRect.bottom - w);

        RectUtils.rotateRect(topLeftHandle, borderRect.centerX(), borderRect.centerY(), rotation);
        RectUtils.rotateRect(topRightHandle, borderRect.centerX(), borderRect.centerY(), rotation);
        RectUtils.rotateRect(bottomRightHandle, borderRect.centerX(), borderRect.centerY(), rotation);
        RectUtils.rotateRect(bottomLeftHandle, borderRect.centerX(), borderRect.centerY(), rotation);

        canvas.save();
        canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());
        canvas.drawRect(borderRect, borderPaint);
        canvas.restore();

        canvas.drawBitmap(decorations.getTopLeftIcon(), rectRight, topLeftHandle, null);
        canvas.drawBitmap(decorations.getTopRightIcon(), rectTop, topRightHandle, null);
        canvas.drawBitmap(decorations.getBottomRightIcon(), rectLeft, bottomRightHandle, null);
        canvas.drawBitmap(decorations.getBottomLeftIcon(), rectBottom2, bottomLeftHandle, null);
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public RectF getBottomRightHandle() {
        return this.bottomRightHandle;
    }

    /**
     * Forces full opacity on this sticker's copy of the border paint; hideBorder copies the
     * decorations' paint back.
     */
    public void showBorder() {
        borderPaint.setAlpha(255);
    }

    public void hideBorder() {
        borderPaint.set(decorations.getBorderPaint());
    }

    public Paint getTextPaint() {
        return this.textPaint;
    }

    /**
     * x and y are the drag offset of the bottom-right handle as placed by the last draw. The
     * factor is the ratio of the new to old centre-to-handle distance, and the angle is the signed
     * angle between those vectors. For example, a handle 100 px right of centre dragged by (0,
     * 100) gives about 1.41 and +45 degrees.
     */
    public void scaleAndRotate(float x, float y) {
        float centerX = borderRect.centerX();
        float centerY = borderRect.centerY();
        float anchorX = bottomRightHandle.centerX();
        float anchorY = bottomRightHandle.centerY();

        float oldA = anchorX - centerX;
        float oldB = anchorY - centerY;
        float newA = x + anchorX - centerX;
        float newB = y + anchorY - centerY;

        float oldR = (float) Math.sqrt(Math.pow(oldA, 2) + Math.pow(oldB, 2));
        float newR = (float) Math.sqrt(Math.pow(newA, 2) + Math.pow(newB, 2));

        float scale = newR / oldR;

        this.scale *= scale;

        // The border, already scaled by the previous factor, is checked against 70 px and the step
        // is divided out if it falls short. For example, 100 px times 0.6 gives 60, so the step is
        // undone.
        if (borderRect.width() * scale < 70) {
            this.scale /= scale;
            return;
        }

        double cosinTetta = (oldA * newA + oldB * newB) / (oldR * newR);
        // Float rounding can push the cosine just past ±1, where acos gives NaN. Such a step keeps
        // its scale change but adds no rotation.
        if (cosinTetta > 1 || cosinTetta < -1) {
            return;
        }

        // The sign of the 2D cross product gives the direction of the turn.
        float s = oldA * newB - newA * oldB > 0 ? 1 : -1;

        float degree = (float) (s * Math.toDegrees(Math.acos(cosinTetta)));

        // Nothing is redrawn here; the new scale and angle take effect on the next draw.
        rotation += degree;
    }

    /**
     * Uses borderRect from the last draw, unrotated.
     */
    public boolean hitBody(MotionEvent e) {
        return borderRect.contains(e.getX(), e.getY());
    }

    public boolean hitTopLeft(MotionEvent e) {
        return topLeftHandle.contains(e.getX(), e.getY());
    }

    public boolean hitBottomLeft(MotionEvent e) {
        return bottomLeftHandle.contains(e.getX(), e.getY());
    }

    public boolean hitTopRight(MotionEvent e) {
        return topRightHandle.contains(e.getX(), e.getY());
    }

    public boolean hitBottomRight(MotionEvent e) {
        return bottomRightHandle.contains(e.getX(), e.getY());
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }
}
