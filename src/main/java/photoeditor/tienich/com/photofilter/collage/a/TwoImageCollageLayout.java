/*
 * Builds a two-photo cell from the two_image_horizontal layout and sets its axis from type.
 */
package photoeditor.tienich.com.photofilter.collage.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import photoeditor.tienich.com.photofilter.R;

public class TwoImageCollageLayout extends CollageLayoutBase{
    private int type;

    public TwoImageCollageLayout(Context context) {
        super(context);
    }

    @Override
    public void buildLayout(int type) {
        this.type = type;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.two_image_horizontal, null);
        // The freshly inflated view has no parent, so getRootView returns the view itself, and its
        // root must be a LinearLayout.
        layout = (LinearLayout)view.getRootView();
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Type 0 gives HORIZONTAL and 1 gives VERTICAL; any other value keeps the orientation set
        // in the XML.
        if (this.type == 0){
            layout.setOrientation(LinearLayout.HORIZONTAL);
        }else if (this.type == 1){
            layout.setOrientation(LinearLayout.VERTICAL);
        }
    }


}
