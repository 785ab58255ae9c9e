package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.LinearTiltShift;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.PaintPath;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.RadialTiltShift;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerItem;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.TextSticker;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.VignetteView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * What ImageEditorState tells its view, relayed and recorded by ImageEditorBroadcaster. All
 * geometry is in the state's work space (see ImageEditorState); a null argument removes that edit.
 */
public interface ImageEditorListener extends MvpView {

    /** The image, the matrix that fits it into the work space, and the rect it covers there. */
    void setupImage(Bitmap bitmap, Matrix worldTransform, RectF contentRect);

    void showOriginalImage(boolean bool);

    void changeTool(EditorTool id);

    /** The paint the image is drawn with: adjustments and filter in one colour matrix. */
    void adjustImage(Paint paint);

    void changeOverlay(Bitmap bitmap, Matrix matrix, Paint paint);

    void changeOverlayType(Paint paint);

    void changeArtEffect(Bitmap bitmap, Matrix matrix, Paint paint);

    /** The same image paint as adjustImage, sent when the filter changed. */
    void changeFilter(Paint paint);

    void changeFrame(Bitmap bitmap, Matrix matrix);

    void addTexts(List<TextSticker> textItems);

    void addStickers(List<StickerItem> stickers);

    void changeVignette(VignetteView vignetteView);

    void changeRadialTiltShift(RadialTiltShift radialTiltShift);

    void changeLinearTiltShift(LinearTiltShift linearTiltShift);

    /** Flips and straighten angle, applied to the image layers about the content centre. */
    void changeStraighten(Matrix matrix);

    /** The stroke being drawn now. */
    void updateDrawingPath(Paint paint, Path path);

    void updateDrawingStrokes(List<PaintPath> paths);

    /** Something the view already holds changed in place (a sticker moved...): redraw. */
    void updateView();

    /** The current gesture ended: redraw. */
    void applyChanges();
}
