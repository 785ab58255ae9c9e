/*
 * Holds text, its Typeface and an int colour, all fixed at construction. The getters return the
 * same values and objects that were passed in.
 */
package photoeditor.tienich.com.photofilter.imageeditor.models;

import android.graphics.Typeface;

/**
 * Text to place on the image, with its typeface and colour.
 */
public class TextStyle {
    private final String text;
    private final Typeface typeface;
    private final int textColor;

    /**
     * Null text or a null typeface is stored as given, since nothing here checks for it.
     */
    public TextStyle(String text, Typeface typeface, int textColor) {
        this.text = text;
        this.typeface = typeface;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getTextColor() {
        return textColor;
    }
}
