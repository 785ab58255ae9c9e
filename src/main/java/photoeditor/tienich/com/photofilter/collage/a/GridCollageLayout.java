/*
 * Builds the grid collage templates. buildLayout fills a full-size LinearLayout with photo cells,
 * two-image cells and rows in one of nine arrangements chosen by type; any other type leaves it
 * empty.
 */
package photoeditor.tienich.com.photofilter.collage.a;

import android.content.Context;
import android.widget.LinearLayout;

public class GridCollageLayout extends CollageLayoutBase{
    int type;
    public GridCollageLayout(Context context) {
        super(context);
    }
    @Override
    public void buildLayout(int type){
        this.type = type;
        layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParam);
        switch (type){
            case 0:
                // Two two-image cells side by side, each stacked vertically because createCell(1)
                // sets VERTICAL.
                layout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < 2; i++)
                    layout.addView(createCell(1));
                break;
            case 1:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Cases 1 and 2 put four single-photo cells in one horizontal strip or one
                // vertical stack, each taking a quarter of the length.
                for (int i = 0; i < 4; i++)
                    layout.addView(createPhotoCell());
                break;
            case 2:
                layout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < 4; i++)
                    layout.addView(createPhotoCell());
                break;
            case 3:
                // Cases 3 and 4 sandwich a two-image cell between two photo cells, with the pair
                // running across the outer axis: a horizontal pair in a vertical stack, and the
                // reverse.
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createPhotoCell());
                layout.addView(createCell(0));
                layout.addView(createPhotoCell());
                break;
            case 4:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(createPhotoCell());
                layout.addView(createCell(1));
                layout.addView(createPhotoCell());
                break;
            case 5:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Cases 5 to 8 pair one photo cell with a strip of three. Both children weigh 1,
                // so the single photo takes half the space, e.g. half the width in case 5.
                layout.addView(createRow(3, 1));
                layout.addView(createPhotoCell());
                break;
            case 6:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(createPhotoCell());
                layout.addView(createRow(3,1));
                break;
            case 7:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createPhotoCell());
                layout.addView(createRow(3, 0));
                break;
            case 8:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createRow(3,0));
                layout.addView(createPhotoCell());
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
