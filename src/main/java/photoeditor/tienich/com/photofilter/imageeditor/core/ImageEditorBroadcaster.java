package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;
import java.util.Set;

import com.a.a.b.a.a_2;
import com.a.a.b.b_2;
import com.a.a.b.c_2;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.LinearTiltShift;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.PaintPath;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.RadialTiltShift;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerItem;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.TextSticker;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.VignetteView;

/**
 * Records every call as a command, forwards it to the attached listeners
 * and keeps it so that listeners attached later can be restored.
 */
public class ImageEditorBroadcaster extends com.a.a.b.a_2<ImageEditorListener> implements ImageEditorListener {

    /**
     * Created with the broadcaster and never reassigned in this class. Every command below goes
     * through it before listeners are called (a) and after all of them have been called (b).
     */
    private c_2<ImageEditorListener> dispatcher = new c_2<>();

    /**
     * The view and its initial events are handed on only when dispatcher.a() returns false.
     * Otherwise the method returns without using either argument.
     */
    @Override
    public void a(ImageEditorListener view, Set<b_2<ImageEditorListener>> initialEvents) {
        if (dispatcher.a()) {
            return;
        }
        dispatcher.a(view, initialEvents);
    }

    @Override
    public void setupImage(Bitmap bitmap, Matrix worldTransform, RectF contentRect) {
        SetupImageEvent event = new SetupImageEvent(bitmap, worldTransform, contentRect);

        // This runs for every call, even when no listener is attached.
        dispatcher.a(event);

        // With a null or empty listener set the method returns here, so dispatcher.b never runs
        // for this event. The a/b pair only completes when at least one listener exists.
        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            // The event is recorded for the view before the view is called. If setupImage throws,
            // the record already holds the event, the remaining listeners are skipped and
            // dispatcher.b does not run.
            d(view).add(event);
            view.setupImage(bitmap, worldTransform, contentRect);
        }

        // Runs once after the whole loop, not once per listener.
        dispatcher.b(event);
    }

    @Override
    public void showOriginalImage(boolean bool) {
        OriginalImageEvent event = new OriginalImageEvent(bool);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.showOriginalImage(bool);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeTool(EditorTool id) {
        ToolChangedEvent event = new ToolChangedEvent(id);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeTool(id);
        }

        dispatcher.b(event);
    }

    @Override
    public void adjustImage(Paint paint) {
        ImageAdjustedEvent event = new ImageAdjustedEvent(paint);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.adjustImage(paint);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeOverlay(Bitmap bitmap, Matrix matrix, Paint paint) {
        OverlayChangedEvent event = new OverlayChangedEvent(bitmap, matrix, paint);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeOverlay(bitmap, matrix, paint);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeOverlayType(Paint paint) {
        OverlayTypeChangedEvent event = new OverlayTypeChangedEvent(paint);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeOverlayType(paint);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeArtEffect(Bitmap bitmap, Matrix matrix, Paint paint) {
        ArtEffectChangedEvent event = new ArtEffectChangedEvent(bitmap, matrix, paint);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeArtEffect(bitmap, matrix, paint);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeFilter(Paint paint) {
        FilterChangedEvent event = new FilterChangedEvent(paint);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeFilter(paint);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeFrame(Bitmap bitmap, Matrix matrix) {
        FrameChangedEvent event = new FrameChangedEvent(bitmap, matrix);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeFrame(bitmap, matrix);
        }

        dispatcher.b(event);
    }

    @Override
    public void addTexts(List<TextSticker> textItems) {
        TextAddedEvent event = new TextAddedEvent(textItems);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.addTexts(textItems);
        }

        dispatcher.b(event);
    }

    @Override
    public void addStickers(List<StickerItem> stickers) {
        StickerAddedEvent event = new StickerAddedEvent(stickers);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.addStickers(stickers);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeVignette(VignetteView vignetteView) {
        VignetteEvent event = new VignetteEvent(vignetteView);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeVignette(vignetteView);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeRadialTiltShift(RadialTiltShift radialTiltShift) {
        RadialTiltShiftEvent event = new RadialTiltShiftEvent(radialTiltShift);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeRadialTiltShift(radialTiltShift);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeLinearTiltShift(LinearTiltShift linearTiltShift) {
        LinearTiltShiftEvent event = new LinearTiltShiftEvent(linearTiltShift);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeLinearTiltShift(linearTiltShift);
        }

        dispatcher.b(event);
    }

    @Override
    public void changeStraighten(Matrix matrix) {
        StraightenTransformEvent event = new StraightenTransformEvent(matrix);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.changeStraighten(matrix);
        }

        dispatcher.b(event);
    }

    @Override
    public void updateDrawingPath(Paint paint, Path path) {
        DrawingPathUpdateEvent event = new DrawingPathUpdateEvent(paint, path);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.updateDrawingPath(paint, path);
        }

        dispatcher.b(event);
    }

    @Override
    public void updateDrawingStrokes(List<PaintPath> paths) {
        DrawingUpdateEvent event = new DrawingUpdateEvent(paths);

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.updateDrawingStrokes(paths);
        }

        dispatcher.b(event);
    }

    @Override
    public void updateView() {
        UpdateViewEvent event = new UpdateViewEvent();

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.updateView();
        }

        dispatcher.b(event);
    }

    @Override
    public void applyChanges() {
        ApplyChangesEvent event = new ApplyChangesEvent();

        dispatcher.a(event);

        if (a == null || a.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : a) {
            d(view).add(event);
            view.applyChanges();
        }

        dispatcher.b(event);
    }

    /**
     * Replays setupImage on one view and then records itself for that view. This is the reverse of
     * the broadcaster's own order, which records first and then calls the view.
     */
    public class SetupImageEvent extends b_2<ImageEditorListener> {
        /**
         * The fields hold the caller's references, not copies. A Bitmap, Matrix or RectF changed
         * after the call is what gets replayed.
         */
        public final Bitmap         bitmap;
        public final Matrix         matrix;
        public final RectF          rect;

        SetupImageEvent(Bitmap bitmap, Matrix matrix, RectF rect) {
            super("setupImage", a_2.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.rect = rect;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.setupImage(bitmap, matrix, rect);
            d(view).add(this);
        }
    }

    public class OriginalImageEvent extends b_2<ImageEditorListener> {
        public final boolean bool;

        OriginalImageEvent(boolean bool) {
            super("showOriginalImage", a_2.class);
            this.bool = bool;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.showOriginalImage(bool);
            d(view).add(this);
        }
    }

    public class ToolChangedEvent extends b_2<ImageEditorListener> {
        public final EditorTool id;

        ToolChangedEvent(EditorTool id) {
            super("onToolChanged", a_2.class);
            this.id = id;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeTool(id);
            d(view).add(this);
        }
    }

    public class ImageAdjustedEvent extends b_2<ImageEditorListener> {
        public final Paint paint;

        ImageAdjustedEvent(Paint paint) {
            super("onImageAdjusted", a_2.class);
            this.paint = paint;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.adjustImage(paint);
            d(view).add(this);
        }
    }

    public class OverlayChangedEvent extends b_2<ImageEditorListener> {
        public final Bitmap         bitmap;
        public final Matrix         matrix;
        public final Paint          paint;

        OverlayChangedEvent(Bitmap bitmap, Matrix matrix, Paint paint) {
            super("onOverlayChanged", a_2.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.paint = paint;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeOverlay(bitmap, matrix, paint);
            d(view).add(this);
        }
    }

    public class ArtEffectChangedEvent extends b_2<ImageEditorListener> {
        public final Bitmap         bitmap;
        public final Matrix         matrix;
        public final Paint          paint;

        ArtEffectChangedEvent(Bitmap bitmap, Matrix matrix, Paint paint) {
            super("onArtEffectChanged", a_2.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.paint = paint;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeArtEffect(bitmap, matrix, paint);
            d(view).add(this);
        }
    }

    public class OverlayTypeChangedEvent extends b_2<ImageEditorListener> {
        public final Paint paint;

        OverlayTypeChangedEvent(Paint paint) {
            super("onOverlayTypeChanged", a_2.class);
            this.paint = paint;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeOverlayType(paint);
            d(view).add(this);
        }
    }

    public class FilterChangedEvent extends b_2<ImageEditorListener> {
        public final Paint          paint;

        FilterChangedEvent(Paint paint) {
            super("onFilterChanged", a_2.class);
            this.paint = paint;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeFilter(paint);
            d(view).add(this);
        }
    }

    public class FrameChangedEvent extends b_2<ImageEditorListener> {
        public final Bitmap         bitmap;
        public final Matrix         matrix;

        FrameChangedEvent(Bitmap bitmap, Matrix matrix) {
            super("onFrameChanged", a_2.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeFrame(bitmap, matrix);
            d(view).add(this);
        }
    }

    /**
     * The list itself is kept, so stickers added to or removed from it after the call appear on
     * replay.
     */
    public class TextAddedEvent extends b_2<ImageEditorListener> {
        public final List<TextSticker> items;

        TextAddedEvent(List<TextSticker> items) {
            super("onTextAdded", a_2.class);
            this.items = items;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.addTexts(items);
            d(view).add(this);
        }
    }

    /**
     * Holds the caller's list in the same way as TextAddedEvent.
     */
    public class StickerAddedEvent extends b_2<ImageEditorListener> {
        public final List<StickerItem> stickers;

        StickerAddedEvent(List<StickerItem> stickers) {
            super("onStickerAdded", a_2.class);
            this.stickers = stickers;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.addStickers(stickers);
            d(view).add(this);
        }
    }

    public class VignetteEvent extends b_2<ImageEditorListener> {
        public final VignetteView vignette;

        VignetteEvent(VignetteView vignette) {
            super("onVignetteUpdated", a_2.class);
            this.vignette = vignette;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeVignette(vignette);
            d(view).add(this);
        }
    }

    public class RadialTiltShiftEvent extends b_2<ImageEditorListener> {
        public final RadialTiltShift radialTiltShift;

        RadialTiltShiftEvent(RadialTiltShift radialTiltShift) {
            super("onRadialTiltShiftUpdated", a_2.class);
            this.radialTiltShift = radialTiltShift;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeRadialTiltShift(radialTiltShift);
            d(view).add(this);
        }
    }

    public class LinearTiltShiftEvent extends b_2<ImageEditorListener> {
        public final LinearTiltShift linearTiltShift;

        LinearTiltShiftEvent(LinearTiltShift linearTiltShift) {
            super("onLinearTiltShiftUpdated", a_2.class);
            this.linearTiltShift = linearTiltShift;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeLinearTiltShift(linearTiltShift);
            d(view).add(this);
        }
    }

    /**
     * The Matrix is kept by reference. Later changes to it alter what replay applies.
     */
    public class StraightenTransformEvent extends b_2<ImageEditorListener> {
        public final Matrix         matrix;

        StraightenTransformEvent(Matrix matrix) {
            super("onStraightenTransformChanged", a_2.class);
            this.matrix = matrix;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.changeStraighten(matrix);
            d(view).add(this);
        }
    }

    /**
     * Uses the same name string as DrawingUpdateEvent, so the name alone cannot tell a single-path
     * update from a full stroke list.
     */
    public class DrawingPathUpdateEvent extends b_2<ImageEditorListener> {
        public final Paint          paint;
        public final Path           path;

        DrawingPathUpdateEvent(Paint paint, Path path) {
            super("updateDrawing", a_2.class);
            this.paint = paint;
            this.path = path;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.updateDrawingPath(paint, path);
            d(view).add(this);
        }
    }

    /**
     * Replays the complete stroke list, while DrawingPathUpdateEvent carries one paint and path
     * pair.
     */
    public class DrawingUpdateEvent extends b_2<ImageEditorListener> {
        public final List<PaintPath> strokes;

        DrawingUpdateEvent(List<PaintPath> strokes) {
            super("updateDrawing", a_2.class);
            this.strokes = strokes;
        }

        @Override
        public void a(ImageEditorListener view) {
            view.updateDrawingStrokes(strokes);
            d(view).add(this);
        }
    }

    /**
     * Has no payload, so two instances differ only by identity.
     */
    public class UpdateViewEvent extends b_2<ImageEditorListener> {

        UpdateViewEvent() {
            super("updateView", a_2.class);
        }

        @Override
        public void a(ImageEditorListener view) {
            view.updateView();
            d(view).add(this);
        }
    }

    public class ApplyChangesEvent extends b_2<ImageEditorListener> {

        ApplyChangesEvent() {
            super("onApplyChanges", a_2.class);
        }

        @Override
        public void a(ImageEditorListener view) {
            view.applyChanges();
            d(view).add(this);
        }
    }
}
