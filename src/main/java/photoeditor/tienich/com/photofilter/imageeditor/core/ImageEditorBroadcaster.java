/*
 * Fans each image-editor listener call out to every attached listener and keeps a per-listener
 * record of the commands each one has received. Each listener method wraps its arguments in one of
 * the inner ViewCommand classes and passes it to dispatcher.beforeApply. When the inherited mViews
 * set holds listeners, the method adds the command to each listener's getCurrentState record
 * before calling the same method on that listener, then calls dispatcher.afterApply. The inner
 * commands reverse that order when re-run through apply: they call the listener first and record
 * themselves afterwards. The commands are inner rather than static classes because apply needs the
 * enclosing broadcaster's getCurrentState.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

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
public class ImageEditorBroadcaster extends MvpViewState<ImageEditorListener> implements ImageEditorListener {

    /**
     * Created with the broadcaster and never reassigned in this class. Every command below goes
     * through it before listeners are called (beforeApply) and after all of them have been called (afterApply).
     */
    private ViewCommands<ImageEditorListener> dispatcher = new ViewCommands<>();

    /**
     * The view and its initial events are handed on only when dispatcher.isEmpty() returns false.
     * Otherwise the method returns without using either argument.
     */
    @Override
    public void restoreState(ImageEditorListener view, Set<ViewCommand<ImageEditorListener>> initialEvents) {
        if (dispatcher.isEmpty()) {
            return;
        }
        dispatcher.reapply(view, initialEvents);
    }

    /**
     * Wraps the bitmap, world transform and content rect in a SetupImageEvent and runs it through
     * the shared broadcast sequence. For example, with listeners A and B attached, A's record gets
     * the event, A is called, then B's record gets it, B is called, and afterApply runs once at
     * the end.
     */
    @Override
    public void setupImage(Bitmap bitmap, Matrix worldTransform, RectF contentRect) {
        SetupImageEvent event = new SetupImageEvent(bitmap, worldTransform, contentRect);

        // beforeApply runs before the empty-listener check, so the dispatcher sees the command
        // even when nobody is attached.
        dispatcher.beforeApply(event);

        // With a null or empty listener set the method returns here, so dispatcher.afterApply never runs
        // for this event. The beforeApply/afterApply pair only completes when at least one listener exists.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            // The event is recorded for the view before the view is called. If setupImage throws,
            // the record already holds the event, the remaining listeners are skipped and
            // dispatcher.afterApply does not run.
            getCurrentState(view).add(event);
            view.setupImage(bitmap, worldTransform, contentRect);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Broadcasts the boolean unchanged as an OriginalImageEvent, following the same
     * record-then-call order as setupImage. The flag is held by value, so each listener receives
     * the value from the moment of the call.
     */
    @Override
    public void showOriginalImage(boolean bool) {
        OriginalImageEvent event = new OriginalImageEvent(bool);

        dispatcher.beforeApply(event);

        // No listeners means an early return after beforeApply and no afterApply, the same as in
        // every other broadcast method here.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.showOriginalImage(bool);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Sends the chosen EditorTool to every listener through a ToolChangedEvent. A null tool is
     * stored and forwarded as is; this method does not check it.
     */
    @Override
    public void changeTool(EditorTool id) {
        ToolChangedEvent event = new ToolChangedEvent(id);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeTool(id);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Broadcasts an adjustment Paint through an ImageAdjustedEvent. The same Paint object is
     * stored in the command and handed to each listener, so every listener shares one instance.
     */
    @Override
    public void adjustImage(Paint paint) {
        ImageAdjustedEvent event = new ImageAdjustedEvent(paint);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.adjustImage(paint);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Forwards an overlay bitmap, its matrix and paint together as one OverlayChangedEvent, so a
     * recorded entry always keeps the three values paired.
     */
    @Override
    public void changeOverlay(Bitmap bitmap, Matrix matrix, Paint paint) {
        OverlayChangedEvent event = new OverlayChangedEvent(bitmap, matrix, paint);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeOverlay(bitmap, matrix, paint);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Sends only a Paint for the overlay type, without a bitmap or matrix, wrapped in an
     * OverlayTypeChangedEvent.
     */
    @Override
    public void changeOverlayType(Paint paint) {
        OverlayTypeChangedEvent event = new OverlayTypeChangedEvent(paint);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeOverlayType(paint);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Same three-argument shape as changeOverlay, but wrapped in an ArtEffectChangedEvent and
     * forwarded to changeArtEffect on each listener.
     */
    @Override
    public void changeArtEffect(Bitmap bitmap, Matrix matrix, Paint paint) {
        ArtEffectChangedEvent event = new ArtEffectChangedEvent(bitmap, matrix, paint);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeArtEffect(bitmap, matrix, paint);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Broadcasts a filter Paint as a FilterChangedEvent, following the record-then-call order
     * described for setupImage.
     */
    @Override
    public void changeFilter(Paint paint) {
        FilterChangedEvent event = new FilterChangedEvent(paint);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeFilter(paint);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Forwards a frame bitmap and its matrix as a FrameChangedEvent. Unlike the overlay and
     * art-effect calls, no Paint is involved.
     */
    @Override
    public void changeFrame(Bitmap bitmap, Matrix matrix) {
        FrameChangedEvent event = new FrameChangedEvent(bitmap, matrix);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeFrame(bitmap, matrix);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Hands the whole list of text stickers to every listener in one TextAddedEvent. The list
     * reference is shared between the command and all listeners, so changes to that list after
     * this call are visible through the recorded command.
     */
    @Override
    public void addTexts(List<TextSticker> textItems) {
        TextAddedEvent event = new TextAddedEvent(textItems);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.addTexts(textItems);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Same pattern as addTexts, for a list of StickerItem wrapped in a StickerAddedEvent. The list
     * itself is not copied.
     */
    @Override
    public void addStickers(List<StickerItem> stickers) {
        StickerAddedEvent event = new StickerAddedEvent(stickers);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.addStickers(stickers);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Forwards a VignetteView object unchanged to each listener through a VignetteEvent.
     */
    @Override
    public void changeVignette(VignetteView vignetteView) {
        VignetteEvent event = new VignetteEvent(vignetteView);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeVignette(vignetteView);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Broadcasts a RadialTiltShift through a RadialTiltShiftEvent. The object is passed on by
     * reference, without being inspected.
     */
    @Override
    public void changeRadialTiltShift(RadialTiltShift radialTiltShift) {
        RadialTiltShiftEvent event = new RadialTiltShiftEvent(radialTiltShift);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeRadialTiltShift(radialTiltShift);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Broadcasts a LinearTiltShift through a LinearTiltShiftEvent, mirroring
     * changeRadialTiltShift.
     */
    @Override
    public void changeLinearTiltShift(LinearTiltShift linearTiltShift) {
        LinearTiltShiftEvent event = new LinearTiltShiftEvent(linearTiltShift);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeLinearTiltShift(linearTiltShift);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Sends the straighten Matrix to every listener as a StraightenTransformEvent.
     */
    @Override
    public void changeStraighten(Matrix matrix) {
        StraightenTransformEvent event = new StraightenTransformEvent(matrix);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.changeStraighten(matrix);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Forwards a Paint and Path pair as a DrawingPathUpdateEvent. That command shares its tag with
     * the one built by updateDrawingStrokes.
     */
    @Override
    public void updateDrawingPath(Paint paint, Path path) {
        DrawingPathUpdateEvent event = new DrawingPathUpdateEvent(paint, path);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.updateDrawingPath(paint, path);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Forwards the list of PaintPath strokes as a DrawingUpdateEvent, whose tag is the same
     * "updateDrawing" string used by DrawingPathUpdateEvent.
     */
    @Override
    public void updateDrawingStrokes(List<PaintPath> paths) {
        DrawingUpdateEvent event = new DrawingUpdateEvent(paths);

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.updateDrawingStrokes(paths);
        }

        dispatcher.afterApply(event);
    }

    /**
     * Takes no arguments. It still creates a fresh UpdateViewEvent on every call and records it
     * for each listener, so repeated calls add repeated entries.
     */
    @Override
    public void updateView() {
        UpdateViewEvent event = new UpdateViewEvent();

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.updateView();
        }

        dispatcher.afterApply(event);
    }

    /**
     * Argument-free broadcast like updateView, using an ApplyChangesEvent with the tag
     * "onApplyChanges".
     */
    @Override
    public void applyChanges() {
        ApplyChangesEvent event = new ApplyChangesEvent();

        dispatcher.beforeApply(event);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageEditorListener view : mViews) {
            getCurrentState(view).add(event);
            view.applyChanges();
        }

        dispatcher.afterApply(event);
    }

    /**
     * Command holding the arguments of setupImage under the tag "setupImage". The fields keep the
     * caller's own Bitmap, Matrix and RectF references.
     */
    public class SetupImageEvent extends ViewCommand<ImageEditorListener> {
        public final Bitmap         bitmap;
        public final Matrix         matrix;
        public final RectF          rect;

        SetupImageEvent(Bitmap bitmap, Matrix matrix, RectF rect) {
            super("setupImage", AddToEndStrategy.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.rect = rect;
        }

        /**
         * Calls the listener first and records the command only afterwards. If setupImage throws
         * here, the command is not added to that listener's record.
         */
        @Override
        public void apply(ImageEditorListener view) {
            view.setupImage(bitmap, matrix, rect);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command carrying the boolean flag of showOriginalImage, tagged "showOriginalImage".
     */
    public class OriginalImageEvent extends ViewCommand<ImageEditorListener> {
        public final boolean bool;

        OriginalImageEvent(boolean bool) {
            super("showOriginalImage", AddToEndStrategy.class);
            this.bool = bool;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.showOriginalImage(bool);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command carrying the EditorTool for changeTool.
     */
    public class ToolChangedEvent extends ViewCommand<ImageEditorListener> {
        public final EditorTool id;

        ToolChangedEvent(EditorTool id) {
            // The tag "onToolChanged" is not the listener method's name; the tags in this class
            // are fixed strings chosen per command.
            super("onToolChanged", AddToEndStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeTool(id);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command holding the Paint passed to adjustImage, tagged "onImageAdjusted". Its apply calls
     * the listener, then records itself.
     */
    public class ImageAdjustedEvent extends ViewCommand<ImageEditorListener> {
        public final Paint paint;

        ImageAdjustedEvent(Paint paint) {
            super("onImageAdjusted", AddToEndStrategy.class);
            this.paint = paint;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.adjustImage(paint);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command for changeOverlay that keeps the bitmap, matrix and paint together under the tag
     * "onOverlayChanged".
     */
    public class OverlayChangedEvent extends ViewCommand<ImageEditorListener> {
        public final Bitmap         bitmap;
        public final Matrix         matrix;
        public final Paint          paint;

        OverlayChangedEvent(Bitmap bitmap, Matrix matrix, Paint paint) {
            super("onOverlayChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.paint = paint;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeOverlay(bitmap, matrix, paint);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command for changeArtEffect with the same three fields as OverlayChangedEvent, but a
     * separate class and the tag "onArtEffectChanged".
     */
    public class ArtEffectChangedEvent extends ViewCommand<ImageEditorListener> {
        public final Bitmap         bitmap;
        public final Matrix         matrix;
        public final Paint          paint;

        ArtEffectChangedEvent(Bitmap bitmap, Matrix matrix, Paint paint) {
            super("onArtEffectChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.paint = paint;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeArtEffect(bitmap, matrix, paint);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command holding only the Paint given to changeOverlayType, tagged "onOverlayTypeChanged".
     */
    public class OverlayTypeChangedEvent extends ViewCommand<ImageEditorListener> {
        public final Paint paint;

        OverlayTypeChangedEvent(Paint paint) {
            super("onOverlayTypeChanged", AddToEndStrategy.class);
            this.paint = paint;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeOverlayType(paint);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command holding the filter Paint for changeFilter, tagged "onFilterChanged".
     */
    public class FilterChangedEvent extends ViewCommand<ImageEditorListener> {
        public final Paint          paint;

        FilterChangedEvent(Paint paint) {
            super("onFilterChanged", AddToEndStrategy.class);
            this.paint = paint;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeFilter(paint);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command for changeFrame, keeping the frame bitmap and its matrix under the tag
     * "onFrameChanged".
     */
    public class FrameChangedEvent extends ViewCommand<ImageEditorListener> {
        public final Bitmap         bitmap;
        public final Matrix         matrix;

        FrameChangedEvent(Bitmap bitmap, Matrix matrix) {
            super("onFrameChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeFrame(bitmap, matrix);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command carrying the TextSticker list for addTexts. On apply the listener receives the same
     * list instance that was originally broadcast.
     */
    public class TextAddedEvent extends ViewCommand<ImageEditorListener> {
        public final List<TextSticker> items;

        TextAddedEvent(List<TextSticker> items) {
            super("onTextAdded", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.addTexts(items);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command carrying the StickerItem list for addStickers, tagged "onStickerAdded".
     */
    public class StickerAddedEvent extends ViewCommand<ImageEditorListener> {
        public final List<StickerItem> stickers;

        StickerAddedEvent(List<StickerItem> stickers) {
            super("onStickerAdded", AddToEndStrategy.class);
            this.stickers = stickers;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.addStickers(stickers);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command holding the VignetteView for changeVignette, tagged "onVignetteUpdated".
     */
    public class VignetteEvent extends ViewCommand<ImageEditorListener> {
        public final VignetteView vignette;

        VignetteEvent(VignetteView vignette) {
            super("onVignetteUpdated", AddToEndStrategy.class);
            this.vignette = vignette;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeVignette(vignette);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command holding the RadialTiltShift for changeRadialTiltShift, tagged
     * "onRadialTiltShiftUpdated".
     */
    public class RadialTiltShiftEvent extends ViewCommand<ImageEditorListener> {
        public final RadialTiltShift radialTiltShift;

        RadialTiltShiftEvent(RadialTiltShift radialTiltShift) {
            super("onRadialTiltShiftUpdated", AddToEndStrategy.class);
            this.radialTiltShift = radialTiltShift;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeRadialTiltShift(radialTiltShift);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command holding the LinearTiltShift for changeLinearTiltShift, tagged
     * "onLinearTiltShiftUpdated".
     */
    public class LinearTiltShiftEvent extends ViewCommand<ImageEditorListener> {
        public final LinearTiltShift linearTiltShift;

        LinearTiltShiftEvent(LinearTiltShift linearTiltShift) {
            super("onLinearTiltShiftUpdated", AddToEndStrategy.class);
            this.linearTiltShift = linearTiltShift;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeLinearTiltShift(linearTiltShift);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command holding the straighten Matrix for changeStraighten, tagged
     * "onStraightenTransformChanged".
     */
    public class StraightenTransformEvent extends ViewCommand<ImageEditorListener> {
        public final Matrix         matrix;

        StraightenTransformEvent(Matrix matrix) {
            super("onStraightenTransformChanged", AddToEndStrategy.class);
            this.matrix = matrix;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.changeStraighten(matrix);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command for updateDrawingPath that keeps a single Paint and Path pair.
     */
    public class DrawingPathUpdateEvent extends ViewCommand<ImageEditorListener> {
        public final Paint          paint;
        public final Path           path;

        DrawingPathUpdateEvent(Paint paint, Path path) {
            // Uses the tag "updateDrawing", which DrawingUpdateEvent also uses. Code that tells
            // commands apart by tag cannot tell these two apart.
            super("updateDrawing", AddToEndStrategy.class);
            this.paint = paint;
            this.path = path;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.updateDrawingPath(paint, path);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command for updateDrawingStrokes that keeps the whole PaintPath list.
     */
    public class DrawingUpdateEvent extends ViewCommand<ImageEditorListener> {
        public final List<PaintPath> strokes;

        DrawingUpdateEvent(List<PaintPath> strokes) {
            // Same tag as DrawingPathUpdateEvent, so only the class, not the tag, shows which
            // drawing call a recorded command came from.
            super("updateDrawing", AddToEndStrategy.class);
            this.strokes = strokes;
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.updateDrawingStrokes(strokes);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command with no data that re-runs updateView on apply and then records itself.
     */
    public class UpdateViewEvent extends ViewCommand<ImageEditorListener> {

        UpdateViewEvent() {
            super("updateView", AddToEndStrategy.class);
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.updateView();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Command with no data that re-runs applyChanges on apply, tagged "onApplyChanges".
     */
    public class ApplyChangesEvent extends ViewCommand<ImageEditorListener> {

        ApplyChangesEvent() {
            super("onApplyChanges", AddToEndStrategy.class);
        }

        @Override
        public void apply(ImageEditorListener view) {
            view.applyChanges();
            getCurrentState(view).add(this);
        }
    }
}
