package photoeditor.tienich.com.photofilter.imageeditor.models;

/**
 * A colour of the pickers, held as a colour resource id.
 */
public class ColorItem {
    private final int colorRes;

    public ColorItem(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
