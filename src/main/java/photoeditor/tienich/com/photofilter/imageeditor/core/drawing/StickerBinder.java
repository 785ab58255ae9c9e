package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

public final class StickerBinder {
    /**
     * Assigns the decorations field that StickerItem reads after injection.
     */
    public static void bind(StickerItem target, StickerDecorations source) {
        target.decorations = source;
    }
}
