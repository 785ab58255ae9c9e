/*
 * Defines what every collage builder must do: build a view tree for a numbered template, expose
 * its root, then style and wire the photo cards inside that tree.
 */
package photoeditor.tienich.com.photofilter.collage.a;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class CollageLayout {
    public abstract void buildLayout(int template);
    public abstract LinearLayout getLayout();
    public abstract void applyMargin(ViewGroup parent, int margin);
    public abstract void applyRadius(ViewGroup parent, int radius);
    public abstract void setOnPhotoClickListeners(ViewGroup parent);
    public abstract void setClickListener(CollageLayoutBase.OnPhotoClickListener listener);
}
