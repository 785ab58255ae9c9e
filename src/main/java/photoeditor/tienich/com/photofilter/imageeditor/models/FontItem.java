package photoeditor.tienich.com.photofilter.imageeditor.models;

/**
 * A font by the path of its file.
 */
public class FontItem {
    private final String fontPath;

    public FontItem(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getAssetPath() {
        return fontPath;
    }
}
