/*
 * Pairs a display title with a PorterDuff.Mode; both are fixed at construction and returned
 * unchanged by the getters.
 */
package photoeditor.tienich.com.photofilter.imageeditor.models;

import android.graphics.PorterDuff;

/**
 * A blend mode for overlays with its label.
 */
public class BlendModeItem {
    private final String title;
    private final PorterDuff.Mode mode;

    public BlendModeItem(String title, PorterDuff.Mode mode) {
        this.title = title;
        this.mode = mode;
    }

    public String getTitle() {
        return title;
    }

    public PorterDuff.Mode getMode() {
        return mode;
    }
}
