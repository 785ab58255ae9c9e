/*
 * Builds the simple collage templates. Each is a full-size LinearLayout holding either one photo
 * cell and one two-image cell, in either order and on either axis, or a single strip of three
 * photo cells.
 */
package photoeditor.tienich.com.photofilter.collage.a;

import android.content.Context;
import android.widget.LinearLayout;

public class SimpleCollageLayout extends CollageLayoutBase{
    int type;
    public SimpleCollageLayout(Context context) {
        super(context);
    }

    @Override
    public void buildLayout(int type) {
        this.type = type;


        layout = new LinearLayout(context);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        layout.setLayoutParams(layoutParam);

        switch (type){
            case 0:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // In cases 0 to 3 the two-image cell runs across the outer axis. Case 0, for
                // example, shows a vertical pair left of a photo that takes half the width.
                layout.addView(createCell(1));
                layout.addView(createPhotoCell());
                break;
            case 1:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(createPhotoCell());
                layout.addView(createCell(1));
                break;
            case 2:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createCell(0));
                layout.addView(createPhotoCell());
                break;
            case 3:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createPhotoCell());
                layout.addView(createCell(0));
                break;
            case 4:
                // Cases 4 and 5 leave the outer orientation at its default, which has no effect
                // with one child. The strip alone decides whether the three photos run
                // horizontally or vertically.
                layout.addView(createRow(3, 0));
                break;
            case 5:
                layout.addView(createRow(3,1));
                break;
            default:
                break;
        }
    }
    @Override
    public LinearLayout getLayout(){
        return layout;
    }
}
