package photoeditor.tienich.com.photofilter.imageeditor.models;

import android.support.v4.app.Fragment;

/**
 * An entry of the adjust list: title and icon resources and the fragment that adjusts it.
 */
public class AdjustItem {
    private final int titleRes;
    private final int iconRes;
    private final Fragment value;

    public AdjustItem(int titleRes, int iconRes, Fragment value) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.value = value;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Fragment getValue() {
        return value;
    }
}
