/*
 * Keeps every edit of one image and pushes each change to the view as ready-to-draw objects: one
 * colour-matrix paint, fitted matrices for overlay, art effect and frame, a straighten matrix, and
 * the sticker, text, stroke, vignette and tilt-shift objects. setImage comes first and clears all
 * earlier edits; setViewSize may arrive before or after it, and both refit the image. setTool
 * chooses which object later touches drive, and creates the vignette or a tilt shift on first use.
 * A gesture runs onTouchStart, any number of onTouchMove, then onTouchEnd or onTouchCancel, which
 * share lastX/lastY, target, scaling and path.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.LinearTiltShift;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.PaintPath;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.RadialTiltShift;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerItem;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.TextSticker;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.VignetteView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;
import photoeditor.tienich.com.photofilter.imageeditor.utils.EventUtils;

/**
 * The editor's presenter: holds every edit of the image and tells the view what to draw through
 * getViewState() (ImageEditorBroadcaster). Geometry lives in a work space: the first size the view reports
 * (the image's own size until then), into which the image is fitted by imageMatrix. Touches come
 * from the view, already in work-space coordinates, through Touch*Action and DoubleTouch*, and go
 * to the object of the current tool.
 */
public class ImageEditorState extends MvpPresenter<ImageEditorListener> {
    /**
     * Set by the first positive view size; until then the work space is the image's own size.
     */
    private boolean sized;
    private int width;
    private int height;
    private Bitmap image;
    private Bitmap artEffect;
    private Bitmap overlay;
    private final Matrix imageMatrix = new Matrix();
    private final RectF contentRect = new RectF();
    private EditorTool tool = EditorTool.NONE;

    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Adjustment values, each -100..100, combined into imagePaint by updatePaint.
     */
    private int brightness;
    private int contrast;
    private int saturation;
    private int warmth;
    private ColorMatrix filter;
    /**
     * Percentage of the filter applied; 100 is the full filter.
     */
    private int filterIntensity = 100;
    /**
     * Degrees, combined with the two flips by updateTransform.
     */
    private float straighten;
    private boolean flipHorizontal;
    private boolean flipVertical;

    private final List<TextSticker> texts = new ArrayList<>();
    private final List<StickerItem> stickers = new ArrayList<>();
    private final List<PaintPath> strokes = new ArrayList<>();
    private VignetteView vignette;
    private RadialTiltShift radialTiltShift;
    private LinearTiltShift linearTiltShift;

    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke in progress; null outside a drawing gesture.
     */
    private Paint pathPaint;
    private Path path;
    /** The sticker or text under the finger, and whether its scale handle was hit. */
    private Object target;
    private boolean scaling;
    /**
     * Previous touch position; onTouchMove works from the difference to it.
     */
    private float lastX;
    private float lastY;

    public ImageEditorState() {
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setStrokeWidth(10);
        brush.setColor(Color.RED);
    }

    /** A new image (first load or crop) starts without edits. */
    public void setImage(Bitmap bitmap) {
        image = bitmap;
        // fit runs first so that updateTransform and the fitContent calls below already use the
        // new content rect.
        fit();
        brightness = contrast = saturation = warmth = 0;
        filter = null;
        straighten = 0;
        flipHorizontal = flipVertical = false;
        texts.clear();
        stickers.clear();
        strokes.clear();
        setArtEffect(null);
        setOverlay(null, null, 255);
        setFrame(null);
        updateTransform();
        getViewState().changeFilter(updatePaint());
        getViewState().addTexts(texts);
        getViewState().addStickers(stickers);
        getViewState().updateDrawingStrokes(strokes);
        // With these nulled, the next setTool or setVignetteStrength rebuilds them against the new
        // rect and picture.
        getViewState().changeVignette(vignette = null);
        getViewState().changeRadialTiltShift(radialTiltShift = null);
        getViewState().changeLinearTiltShift(linearTiltShift = null);
    }

    /** The view's size; only the first one counts, later sizes are the view's own business. */
    public void setViewSize(int width, int height) {
        // Zero sizes come before layout and are ignored, as is every size after the first.
        if (sized || width <= 0 || height <= 0) {
            return;
        }
        sized = true;
        this.width = width;
        this.height = height;
        // With an image already set, it moves from the image-size work space into the view's.
        if (image != null) {
            fit();
        }
    }

    private void fit() {
        // Before any view size the work space equals the image, so imageMatrix becomes the
        // identity.
        if (!sized) {
            width = image.getWidth();
            height = image.getHeight();
        }
        RectF bounds = new RectF(0, 0, image.getWidth(), image.getHeight());
        // CENTER keeps the aspect ratio: a 2000x1000 image in a 1080x1920 space scales by 0.54 to
        // 1080x540 and is centred, so contentRect becomes (0, 690, 1080, 1230).
        imageMatrix.setRectToRect(bounds, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        imageMatrix.mapRect(contentRect, bounds);
        getViewState().setupImage(image, imageMatrix, contentRect);
    }

    /** Maps a bitmap onto the image's rect. */
    private Matrix fitContent(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // FILL stretches the bitmap to the rect exactly, ignoring its aspect ratio, so it lines up
        // with the image's edges.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), contentRect,
                Matrix.ScaleToFit.FILL);
        return matrix;
    }

    public void setTool(EditorTool tool) {
        this.tool = tool;
        // A tilt shift is built only when its tool is chosen and none exists yet, and making one
        // removes the other. Its blurred copy is taken now, from the art effect if one is set at
        // this moment.
        if (tool == EditorTool.RADIAL_TILT_SHIFT && radialTiltShift == null) {
            radialTiltShift = new RadialTiltShift(width, height);
            radialTiltShift.setArea(contentRect);
            radialTiltShift.setOverlayBitmap(blur());
            getViewState().changeLinearTiltShift(linearTiltShift = null);
            getViewState().changeRadialTiltShift(radialTiltShift);
        } else if (tool == EditorTool.LINEAR_TILT_SHIFT && linearTiltShift == null) {
            linearTiltShift = new LinearTiltShift(width, height);
            linearTiltShift.setArea(contentRect);
            linearTiltShift.setOverlayBitmap(blur());
            getViewState().changeRadialTiltShift(radialTiltShift = null);
            getViewState().changeLinearTiltShift(linearTiltShift);
        } else if (tool == EditorTool.VIGNETTE) {
            ensureVignette();
            getViewState().changeVignette(vignette);
        }
        getViewState().changeTool(tool);
    }

    /** Ends any gesture and leaves the current tool; the edits stay. */
    public void reset() {
        target = null;
        // A stroke in progress is dropped, not added to strokes.
        path = null;
        getViewState().updateDrawingPath(null, null);
        setTool(EditorTool.NONE);
    }

    /**
     * The picture (art effect or image) scaled down to a sixteenth and up again, for the tilt
     * shifts. It is halved four times: one filtered halving averages each 2x2 block, where one
     * step down to a sixteenth would only sample every sixteenth pixel.
     */
    private Bitmap blur() {
        Bitmap base = artEffect != null ? artEffect : image;
        Bitmap small = base;
        // Example: 1600x1200 becomes 800x600, 400x300, 200x150, 100x75, then is scaled back to
        // 1600x1200. Math.max keeps at least one pixel for very small pictures.
        for (int i = 0; i < 4; i++) {
            small = Bitmap.createScaledBitmap(small, Math.max(1, small.getWidth() / 2),
                    Math.max(1, small.getHeight() / 2), true);
        }
        return Bitmap.createScaledBitmap(small, base.getWidth(), base.getHeight(), true);
    }

    private void ensureVignette() {
        if (vignette == null) {
            // Sized to the work space and first placed over the content rect.
            vignette = new VignetteView(width, height);
            vignette.resetVignette(contentRect);
        }
    }

    /** -100..100 each. */
    public void setBrightness(int value) {
        brightness = value;
        getViewState().adjustImage(updatePaint());
    }

    public void setContrast(int value) {
        contrast = value;
        getViewState().adjustImage(updatePaint());
    }

    public void setSaturation(int value) {
        saturation = value;
        getViewState().adjustImage(updatePaint());
    }

    public void setWarmth(int value) {
        warmth = value;
        getViewState().adjustImage(updatePaint());
    }

    /** A null filter removes it. */
    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
        getViewState().changeFilter(updatePaint());
    }

    /** 0..100. */
    public void setFilterIntensity(int intensity) {
        filterIntensity = intensity;
        getViewState().changeFilter(updatePaint());
    }

    /**
     * One colour matrix: contrast and brightness, saturation, warmth, then the filter blended with
     * the identity by its intensity (the same as drawing it over the picture with that alpha).
     */
    private Paint updatePaint() {
        // Contrast scales each channel about mid-grey: contrast 50 gives scale 1.5 and offset 128
        // * -0.5 = -64, so 128 maps to 128 * 1.5 - 64 = 128. Brightness 100 then adds 100 * 1.275
        // = 127.5 to every channel.
        float scale = 1 + contrast / 100f;
        float offset = 128 * (1 - scale) + brightness * 1.275f;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
        ColorMatrix step = new ColorMatrix();
        // Saturation -100 gives 0, a grey image; 100 gives 2.
        step.setSaturation(1 + saturation / 100f);
        matrix.postConcat(step);
        // Warmth 100 multiplies red by 1.5 and blue by 0.5; -100 does the reverse.
        step.setScale(1 + warmth / 200f, 1, 1 - warmth / 200f, 1);
        matrix.postConcat(step);
        if (filter != null) {
            float[] blend = filter.getArray().clone();
            float[] identity = new ColorMatrix().getArray();
            for (int i = 0; i < blend.length; i++) {
                // Each entry moves linearly from the identity toward the filter: at intensity 50,
                // a filter entry of 0.6 whose identity entry is 1 becomes 0.8.
                blend[i] = identity[i] + (blend[i] - identity[i]) * filterIntensity / 100f;
            }
            matrix.postConcat(new ColorMatrix(blend));
        }
        // The same imagePaint object is returned every time, so a paint handed out earlier, the
        // art effect's included, changes with it.
        imagePaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imagePaint;
    }

    /** A null bitmap removes the overlay; the same bitmap again changes only mode and alpha. */
    public void setOverlay(Bitmap bitmap, PorterDuff.Mode mode, int alpha) {
        // The paint is one shared object; a null mode clears the transfer mode, so the default
        // source-over drawing is used.
        overlayPaint.setXfermode(mode == null ? null : new PorterDuffXfermode(mode));
        overlayPaint.setAlpha(alpha);
        // Compared by reference, so an equal but different bitmap is treated as a new overlay and
        // refitted.
        if (bitmap != null && bitmap == overlay) {
            getViewState().changeOverlayType(overlayPaint);
            return;
        }
        overlay = bitmap;
        getViewState().changeOverlay(bitmap, fitContent(bitmap), overlayPaint);
    }

    /** A null bitmap removes the art effect. */
    public void setArtEffect(Bitmap bitmap) {
        artEffect = bitmap;
        // The art effect is drawn with imagePaint, so adjustments and filter apply to it as well.
        getViewState().changeArtEffect(bitmap, fitContent(bitmap), imagePaint);
    }

    public void setFrame(Bitmap bitmap) {
        getViewState().changeFrame(bitmap, fitContent(bitmap));
    }

    public void addSticker(Bitmap bitmap) {
        // A new sticker gets its own copy of the content rect as its starting bounds.
        stickers.add(new StickerItem(bitmap, new RectF(contentRect)));
        getViewState().addStickers(stickers);
    }

    public void addText(TextStyle style) {
        TextSticker text = new TextSticker(style);
        // New texts start centred on the image.
        text.setCenterX(contentRect.centerX());
        text.setCenterY(contentRect.centerY());
        texts.add(text);
        getViewState().addTexts(texts);
    }

    /** -100..100. */
    public void setVignetteStrength(int strength) {
        // Works under any tool, creating the vignette if needed.
        ensureVignette();
        vignette.setStrength(strength);
        getViewState().changeVignette(vignette);
    }

    /** Degrees; the image is scaled up so that it still covers its rect. */
    public void setStraighten(float degrees) {
        straighten = degrees;
        updateTransform();
    }

    public void flipHorizontal() {
        flipHorizontal = !flipHorizontal;
        updateTransform();
    }

    public void flipVertical() {
        flipVertical = !flipVertical;
        updateTransform();
    }

    private void updateTransform() {
        float x = contentRect.centerX();
        float y = contentRect.centerY();
        float w = contentRect.width();
        float h = contentRect.height();
        // abs gives the same scale for +a and -a degrees.
        double angle = Math.toRadians(Math.abs(straighten));
        // The rotated rect's bounding box over the unrotated size, the larger of the two, so the
        // rotated image still covers the rect: w 400, h 300 at 10 degrees gives 446 / 400 = 1.115
        // and 365 / 300 = 1.216, so 1.216.
        float scale = (float) Math.max((w * Math.cos(angle) + h * Math.sin(angle)) / w,
                (w * Math.sin(angle) + h * Math.cos(angle)) / h);
        Matrix matrix = new Matrix();
        // Flip first, then rotate, then scale, all about the content centre; because the rotation
        // comes after the flip, a flip does not reverse the straighten direction on screen.
        matrix.setScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1, x, y);
        matrix.postRotate(straighten, x, y);
        matrix.postScale(scale, scale, x, y);
        getViewState().changeStraighten(matrix);
    }

    public void setBrushSize(float size) {
        brush.setStrokeWidth(size);
    }

    public void setBrushColor(int color) {
        brush.setColor(color);
    }

    /** Without a tool, a touch shows the original image until the finger lifts. */
    public void onTouchStart(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        // Each gesture starts without a target; only the sticker and text tools set one.
        target = null;
        switch (tool) {
            case NONE:
                getViewState().showOriginalImage(true);
                break;
            case STICKERS:
                // The loop does not stop at the first hit, so the last item in the list, the one
                // drawn on top, wins; scaling is true when that item's bottom-right handle was
                // hit.
                for (StickerItem sticker : stickers) {
                    if (sticker.hitBottomRight(event) || sticker.hitBody(event)) {
                        target = sticker;
                        scaling = sticker.hitBottomRight(event);
                    }
                }
                break;
            case TEXT:
                for (TextSticker text : texts) {
                    if (text.hitBottomRight(event) || text.hitBody(event)) {
                        target = text;
                        scaling = text.hitBottomRight(event);
                    }
                }
                break;
            case DRAWING:
                // The stroke copies the brush, so later brush changes leave it as drawn.
                pathPaint = new Paint(brush);
                path = new Path();
                path.moveTo(lastX, lastY);
                getViewState().updateDrawingPath(pathPaint, path);
                break;
            case VIGNETTE:
                vignette.onActionDown(event);
                break;
            case RADIAL_TILT_SHIFT:
                radialTiltShift.onTouchDown(event);
                break;
            case LINEAR_TILT_SHIFT:
                linearTiltShift.onTouchDown(event);
                break;
        }
    }

    public void onTouchMove(MotionEvent event) {
        // Movement since the last event: a finger going from (100, 200) to (110, 195) gives dx 10,
        // dy -5, and a dragged text centre moves by the same amount.
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        lastX = event.getX();
        lastY = event.getY();
        // A target from onTouchStart takes priority over the tool's own handling.
        if (target instanceof StickerItem && scaling) {
            ((StickerItem) target).scaleAndRotate(dx, dy);
        } else if (target instanceof StickerItem) {
            ((StickerItem) target).moveBy(dx, dy);
        } else if (target instanceof TextSticker && scaling) {
            ((TextSticker) target).scaleAndRotate(dx, dy);
        } else if (target instanceof TextSticker) {
            TextSticker text = (TextSticker) target;
            text.setCenterX(text.getCenterX() + dx);
            text.setCenterY(text.getCenterY() + dy);
        } else if (tool == EditorTool.DRAWING && path != null) {
            // Returns early because updateDrawingPath already redraws, so updateView is not sent.
            path.lineTo(lastX, lastY);
            getViewState().updateDrawingPath(pathPaint, path);
            return;
        } else if (tool == EditorTool.VIGNETTE) {
            vignette.onMove(event);
        } else if (tool == EditorTool.RADIAL_TILT_SHIFT) {
            radialTiltShift.onTouchMove(event);
        } else if (tool == EditorTool.LINEAR_TILT_SHIFT) {
            linearTiltShift.onTouchMove(event);
        } else {
            // Other tools, NONE included, ignore moves and send nothing.
            return;
        }
        getViewState().updateView();
    }

    public void onTouchEnd(MotionEvent event) {
        target = null;
        // Ends the original-image preview started in onTouchStart.
        if (tool == EditorTool.NONE) {
            getViewState().showOriginalImage(false);
        } else if (tool == EditorTool.DRAWING && path != null) {
            // The finished path and its paint copy go into strokes, and the live stroke is cleared
            // so it is not drawn twice.
            strokes.add(new PaintPath(pathPaint, path));
            path = null;
            getViewState().updateDrawingPath(null, null);
            getViewState().updateDrawingStrokes(strokes);
        } else if (tool == EditorTool.VIGNETTE) {
            vignette.onActionUp();
        } else if (tool == EditorTool.RADIAL_TILT_SHIFT) {
            radialTiltShift.endTouch();
        } else if (tool == EditorTool.LINEAR_TILT_SHIFT) {
            linearTiltShift.endTouch();
        }
        // Sent for every tool, even when nothing changed.
        getViewState().applyChanges();
    }

    /** Like onTouchEnd, but a stroke being drawn is dropped. */
    public void onTouchCancel(MotionEvent event) {
        // path is cleared before onTouchEnd, so its drawing branch sees no stroke and saves
        // nothing.
        path = null;
        getViewState().updateDrawingPath(null, null);
        onTouchEnd(event);
    }

    /** A second finger went down; start and end are not used. */
    public void onDoubleTouchAction(rx.Subscriber start, rx.Subscriber end, MotionEvent event) {
        if (tool == EditorTool.VIGNETTE) {
            vignette.onPointerDown(event);
        } else if (tool == EditorTool.RADIAL_TILT_SHIFT) {
            radialTiltShift.onPointerDown(event);
        } else if (tool == EditorTool.LINEAR_TILT_SHIFT) {
            linearTiltShift.onPointerDown(event);
        }
    }

    /** A second finger went up; start and end are not used. A tilt shift's pinch ends there. */
    public void onDoubleTouchRelease(rx.Subscriber start, rx.Subscriber end, MotionEvent event) {
        if (tool == EditorTool.VIGNETTE) {
            vignette.onPointerUp(event);
        } else if (tool == EditorTool.RADIAL_TILT_SHIFT) {
            radialTiltShift.endTouch();
        } else if (tool == EditorTool.LINEAR_TILT_SHIFT) {
            linearTiltShift.endTouch();
        }
    }

    /** Degrees of the line from the first to the second finger. */
    public static Object mapAngle(MotionEvent event) {
        return EventUtils.getAngle(event);
    }

    /** The first finger's position. */
    public static Object mapOffset(MotionEvent event) {
        return new PointF(event.getX(), event.getY());
    }

    /** The distance between the first two fingers. */
    public static Object mapScale(MotionEvent event) {
        return EventUtils.getPointerDistance(event);
    }

    /** The first finger's horizontal position. */
    public static Object mapValue(MotionEvent event) {
        // Boxed to a Float to fit the Object return type.
        return event.getX();
    }
}
