/*
 * Draws the image with all its edits in layers, and turns touches into calls on the state. Edit
 * calls go straight to editorState, which answers through the ImageEditorListener methods; each of
 * these stores what it gets and invalidates, and onDraw reads those fields. Drawing maps the
 * state's content rect onto this view with viewMatrix, and touches travel back through its
 * inverse, touchMatrix, before reaching the state. drawEdits serves both the screen and
 * getEditedBitmap; the two differ only in the base matrix and in whether tool handles show.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.arellomobile.mvp.MvpDelegate;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.LinearTiltShift;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.PaintPath;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.RadialTiltShift;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerItem;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.TextSticker;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.VignetteView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;

/**
 * The editor canvas: the MVP view of ImageEditorState (bound by ImageEditorViewBinder through
 * its own MvpDelegate). Its public methods hand edits to the state; what to draw comes back
 * through ImageEditorListener, in the state's work space, which is fitted into this view. Touches
 * go to the state through the Touch*Action and DoubleTouch* classes.
 */
public class ImageEditorView extends View implements ImageEditorListener {
    ImageEditorState editorState;
    private final MvpDelegate<ImageEditorView> mvpDelegate = new MvpDelegate<>(this);
    /**
     * Built once in the constructor; onTouchEvent picks one by action type.
     */
    private final rx.functions.Action1 touchStart;
    private final rx.functions.Action1 touchMove;
    private final rx.functions.Action1 touchEnd;
    private final rx.functions.Action1 touchCancel;
    private final rx.functions.Action1 pointerDown;
    private final rx.functions.Action1 pointerUp;
    /** Work space to view, and back for touches. */
    private final Matrix viewMatrix = new Matrix();
    private final Matrix touchMatrix = new Matrix();

    /**
     * Last values sent by the state; a null bitmap means that layer is off.
     */
    private Bitmap image;
    private Matrix imageMatrix;
    private RectF contentRect;
    private boolean showOriginal;
    private EditorTool tool = EditorTool.NONE;
    private Paint imagePaint;
    private Bitmap overlay;
    private Matrix overlayMatrix;
    private Paint overlayPaint;
    private Bitmap artEffect;
    private Matrix artMatrix;
    private Paint artPaint;
    private Bitmap frame;
    private Matrix frameMatrix;
    private List<TextSticker> texts;
    private List<StickerItem> stickers;
    private VignetteView vignette;
    private RadialTiltShift radialTiltShift;
    private LinearTiltShift linearTiltShift;
    private Matrix straighten;
    private Paint pathPaint;
    private Path path;
    private List<PaintPath> strokes;

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mvpDelegate.onCreate(null);
        // Each create call takes editorState's value as it is here, which is why they follow
        // mvpDelegate.onCreate(null); the nulls stand for the start and end subscribers.
        touchStart = TouchStartAction.create(editorState);
        touchMove = TouchMoveAction.create(editorState);
        touchEnd = TouchEndAction.create(editorState);
        touchCancel = TouchCancelAction.create(editorState);
        pointerDown = DoubleTouchAction.create(editorState, null, null);
        pointerUp = DoubleTouchRelease.create(editorState, null, null);
    }

    ImageEditorState provideEditorState() {
        return new ImageEditorState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mvpDelegate.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches before destroying, the reverse of onCreate in the constructor then onAttach
        // above.
        mvpDelegate.onDetach();
        mvpDelegate.onDestroy();
        super.onDetachedFromWindow();
    }

    public void setImage(Bitmap bitmap) {
        editorState.setImage(bitmap);
    }

    public void setEditorTool(EditorTool tool) {
        editorState.setTool(tool);
    }

    /** Ends any gesture and leaves the current tool; the edits stay. */
    public void reset() {
        editorState.reset();
    }

    public void addSticker(Bitmap bitmap) {
        editorState.addSticker(bitmap);
    }

    public void addText(TextStyle style) {
        editorState.addText(style);
    }

    public void setArtEffect(Bitmap bitmap) {
        editorState.setArtEffect(bitmap);
    }

    public void clearArtEffect() {
        editorState.setArtEffect(null);
    }

    public void setBrushSize(float size) {
        editorState.setBrushSize(size);
    }

    public void setBrushColor(int color) {
        editorState.setBrushColor(color);
    }

    /** -100..100, as are contrast, saturation, warmth and the vignette strength. */
    public void setBrightness(int value) {
        editorState.setBrightness(value);
    }

    public void setContrast(int value) {
        editorState.setContrast(value);
    }

    public void setSaturation(int value) {
        editorState.setSaturation(value);
    }

    public void setWarmth(int value) {
        editorState.setWarmth(value);
    }

    public void setVignetteStrength(int strength) {
        editorState.setVignetteStrength(strength);
    }

    /** Degrees. */
    public void setStraighten(float degrees) {
        editorState.setStraighten(degrees);
    }

    public void flipHorizontal() {
        editorState.flipHorizontal();
    }

    public void flipVertical() {
        editorState.flipVertical();
    }

    /** A null filter removes it. */
    public void setFilter(ColorMatrix filter) {
        editorState.setFilter(filter);
    }

    /** 0..100. */
    public void setFilterIntensity(int intensity) {
        editorState.setFilterIntensity(intensity);
    }

    /** A null bitmap removes the overlay; alpha is 0..255. */
    public void setOverlay(Bitmap bitmap, PorterDuff.Mode mode, int alpha) {
        editorState.setOverlay(bitmap, mode, alpha);
    }

    /** A null bitmap removes the frame. */
    public void setFrame(Bitmap bitmap) {
        editorState.setFrame(bitmap);
    }

    /** The image with every edit, at the image's own size, without the tools' handles. */
    public Bitmap getEditedBitmap() {
        // The bitmap has the image's pixel size; inverting imageMatrix maps the work space back
        // onto those pixels, so a fit scale of 0.54 becomes 1 / 0.54, about 1.85.
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        imageMatrix.invert(matrix);
        canvas.concat(matrix);
        // false hides handles, borders and outlines; stickers beyond the image edge are cut off by
        // the bitmap's bounds.
        drawEdits(canvas, false);
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The state keeps only the first size, but fitView refits to every size, so the work space
        // is always scaled into the current view.
        editorState.setViewSize(w, h);
        fitView();
    }

    private void fitView() {
        if (contentRect != null && getWidth() > 0) {
            // Maps the content rect, not the whole work space, so the image fills the view with
            // its aspect ratio kept: a 1080x540 content rect in a 540x960 view scales by 0.5.
            viewMatrix.setRectToRect(contentRect, new RectF(0, 0, getWidth(), getHeight()),
                    Matrix.ScaleToFit.CENTER);
            viewMatrix.invert(touchMatrix);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A copy is transformed so the caller's event stays in view coordinates; it is recycled
        // once the action returns.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(touchMatrix);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStart.call(e);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove.call(e);
                break;
            case MotionEvent.ACTION_UP:
                touchEnd.call(e);
                break;
            case MotionEvent.ACTION_CANCEL:
                touchCancel.call(e);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerDown.call(e);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerUp.call(e);
                break;
        }
        e.recycle();
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN;
        // other action types are ignored.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to draw before setupImage.
        if (image == null) {
            return;
        }
        canvas.save();
        canvas.concat(viewMatrix);
        drawEdits(canvas, true);
        canvas.restore();
    }

    /**
     * Picture (art effect or image, through the tilt shift if any) with its paint, overlay,
     * vignette, frame and strokes inside the image's rect, then stickers and texts.
     */
    private void drawEdits(Canvas canvas, boolean controls) {
        canvas.save();
        // Everything up to the matching restore stays inside the image's rect.
        canvas.clipRect(contentRect);
        if (showOriginal) {
            // The original is drawn with no paint and no layers, and the early return also skips
            // stickers and texts.
            canvas.drawBitmap(image, imageMatrix, null);
            canvas.restore();
            return;
        }
        // The inner save limits the straighten matrix to picture and overlay; vignette, frame and
        // strokes stay unrotated.
        canvas.save();
        if (straighten != null) {
            canvas.concat(straighten);
        }
        // An art effect replaces the image as the picture, with its own matrix and paint.
        Bitmap picture = artEffect != null ? artEffect : image;
        Matrix matrix = artEffect != null ? artMatrix : imageMatrix;
        Paint paint = artEffect != null ? artPaint : imagePaint;
        // Only one tilt shift is drawn, and the radial one is checked first.
        if (radialTiltShift != null) {
            // The border shows only on screen and only while that tool is active.
            radialTiltShift.setBordered(controls && tool == EditorTool.RADIAL_TILT_SHIFT);
            radialTiltShift.draw(canvas, picture, matrix, paint);
        } else if (linearTiltShift != null) {
            linearTiltShift.setBordered(controls && tool == EditorTool.LINEAR_TILT_SHIFT);
            linearTiltShift.draw(canvas, picture, matrix, paint);
        } else {
            canvas.drawBitmap(picture, matrix, paint);
        }
        if (overlay != null) {
            canvas.drawBitmap(overlay, overlayMatrix, overlayPaint);
        }
        canvas.restore();
        if (vignette != null) {
            vignette.setShowOutline(controls && tool == EditorTool.VIGNETTE);
            vignette.draw(canvas);
        }
        if (frame != null) {
            canvas.drawBitmap(frame, frameMatrix, null);
        }
        for (PaintPath stroke : strokes) {
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
        }
        if (path != null) {
            canvas.drawPath(path, pathPaint);
        }
        canvas.restore();
        // Drawn after the clip is restored, so stickers and texts may reach past the image's rect.
        for (StickerItem sticker : stickers) {
            sticker.setShowControls(controls && tool == EditorTool.STICKERS);
            sticker.draw(canvas);
        }
        for (TextSticker text : texts) {
            text.setShowControls(controls && tool == EditorTool.TEXT);
            text.draw(canvas);
        }
    }

    @Override
    public void setupImage(Bitmap bitmap, Matrix worldTransform, RectF contentRect) {
        image = bitmap;
        imageMatrix = worldTransform;
        this.contentRect = contentRect;
        // The content rect may be new, so the view mapping is rebuilt.
        fitView();
    }

    @Override
    public void showOriginalImage(boolean bool) {
        showOriginal = bool;
        invalidate();
    }

    @Override
    public void changeTool(EditorTool id) {
        tool = id;
        invalidate();
    }

    @Override
    public void adjustImage(Paint paint) {
        imagePaint = paint;
        invalidate();
    }

    @Override
    public void changeOverlay(Bitmap bitmap, Matrix matrix, Paint paint) {
        overlay = bitmap;
        overlayMatrix = matrix;
        overlayPaint = paint;
        invalidate();
    }

    @Override
    public void changeOverlayType(Paint paint) {
        overlayPaint = paint;
        invalidate();
    }

    @Override
    public void changeArtEffect(Bitmap bitmap, Matrix matrix, Paint paint) {
        artEffect = bitmap;
        artMatrix = matrix;
        artPaint = paint;
        invalidate();
    }

    @Override
    public void changeFilter(Paint paint) {
        // The filter arrives in the same image paint, so it is stored like an adjustment.
        adjustImage(paint);
    }

    @Override
    public void changeFrame(Bitmap bitmap, Matrix matrix) {
        frame = bitmap;
        frameMatrix = matrix;
        invalidate();
    }

    @Override
    public void addTexts(List<TextSticker> textItems) {
        texts = textItems;
        invalidate();
    }

    @Override
    public void addStickers(List<StickerItem> stickers) {
        this.stickers = stickers;
        invalidate();
    }

    @Override
    public void changeVignette(VignetteView vignetteView) {
        vignette = vignetteView;
        invalidate();
    }

    @Override
    public void changeRadialTiltShift(RadialTiltShift radialTiltShift) {
        this.radialTiltShift = radialTiltShift;
        invalidate();
    }

    @Override
    public void changeLinearTiltShift(LinearTiltShift linearTiltShift) {
        this.linearTiltShift = linearTiltShift;
        invalidate();
    }

    @Override
    public void changeStraighten(Matrix matrix) {
        straighten = matrix;
        invalidate();
    }

    @Override
    public void updateDrawingPath(Paint paint, Path path) {
        // A null paint and path end the live stroke preview.
        pathPaint = paint;
        this.path = path;
        invalidate();
    }

    @Override
    public void updateDrawingStrokes(List<PaintPath> paths) {
        strokes = paths;
        invalidate();
    }

    @Override
    public void updateView() {
        invalidate();
    }

    @Override
    public void applyChanges() {
        invalidate();
    }
}
