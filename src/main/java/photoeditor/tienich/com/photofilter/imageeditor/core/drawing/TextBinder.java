package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

public final class TextBinder {

    /**
     * Assigns the editor field TextSticker reads after injection.
     */
    public static void bind(TextSticker textSticker, ImageProcessor secondEditor) {
        textSticker.editor = secondEditor;
    }
}
