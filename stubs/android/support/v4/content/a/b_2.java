// Thin class of the obfuscated name the adapters use for the support library's ResourcesCompat (28.0.0).
package android.support.v4.content.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

/**
 * ResourcesCompat's two lookups by the names the adapters call.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * A drawable resource (getDrawable).
     */
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    /**
     * A colour resource (getColor).
     */
    public static int b(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
