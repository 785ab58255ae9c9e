package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

public final class TextBinder {

    /**
     * Assigns the decorations field TextSticker reads after injection.
     */
    public static void bind(TextSticker textSticker, StickerDecorations decorations) {
        textSticker.decorations = decorations;
    }
}
