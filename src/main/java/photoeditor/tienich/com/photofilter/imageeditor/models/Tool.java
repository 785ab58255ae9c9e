package photoeditor.tienich.com.photofilter.imageeditor.models;

import android.support.v4.app.Fragment;

/**
 * An editor tool: its title and icon resources and the fragment that opens for it.
 */
public class Tool {
    private final int titleRes;
    private final int iconRes;
    private final Fragment fragment;

    public Tool(int titleRes, int iconRes, Fragment fragment) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.fragment = fragment;
    }

    /**
     * The title's string resource id.
     */
    public int getTitle() {
        return titleRes;
    }

    public int getNameRes() {
        return titleRes;
    }

    /**
     * The icon's drawable resource id.
     */
    public int getIcon() {
        return iconRes;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
