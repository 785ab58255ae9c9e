package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

public final class StickerBinder {
    /**
     * Assigns the editor field that StickerItem reads after injection.
     */
    public static void bind(StickerItem target, ImageProcessor source) {
        target.editor = source;
    }
}
