/*
 * Builds the mixed collage templates: buildLayout picks one of eighteen arrangements by type,
 * combining single-photo cells, two-image cells from createCell and rows from createRow inside a
 * full-size LinearLayout. Every child added has weight 1, so each top-level piece gets an equal
 * share of the outer axis whatever it contains. Types outside 0 to 17 leave the layout empty.
 */
package photoeditor.tienich.com.photofilter.collage.a;

import android.content.Context;
import android.widget.LinearLayout;

public class MixedCollageLayout extends CollageLayoutBase{
    int type;
    public MixedCollageLayout(Context context) {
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
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Cases 0 and 1 flank a single photo cell with two two-image cells, each pair
                // running across the outer axis.
                layout.addView(createCell(1));
                layout.addView(createPhotoCell());
                layout.addView(createCell(1));
                break;
            case 1:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createCell(0));
                layout.addView(createPhotoCell());
                layout.addView(createCell(0));
                break;
            case 2:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Cases 2 to 5 put a strip of two photo cells beside a strip of three, both strips
                // running across the outer axis. In case 2, each left cell is half the height and
                // each right cell a third.
                layout.addView(createRow(2, 1));
                layout.addView(createRow(3,1));
                break;
            case 3:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(createRow(3, 1));
                layout.addView(createRow(2,1));
                break;
            case 4:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createRow(3, 0));
                layout.addView(createRow(2,0));
                break;
            case 5:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createRow(2, 0));
                layout.addView(createRow(3,0));
                break;
            case 6:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Cases 6 to 9 set one photo cell beside two two-image cells, so the photo gets a
                // third of the outer length. The single cell comes first in cases 6 and 8 and last
                // in 7 and 9.
                layout.addView(createPhotoCell());
                layout.addView(createCell(1));
                layout.addView(createCell(1));
                break;
            case 7:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(createCell(1));
                layout.addView(createCell(1));
                layout.addView(createPhotoCell());
                break;
            case 8:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createPhotoCell());
                layout.addView(createCell(0));
                layout.addView(createCell(0));
                break;
            case 9:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createCell(0));
                layout.addView(createCell(0));
                layout.addView(createPhotoCell());
                break;
            case 10:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Cases 10 to 13 mix strip orientations. In case 10, for example, the left half is
                // a horizontal pair and the right half a vertical column of three.
                layout.addView(createRow(2,0));
                layout.addView(createRow(3,1));
                break;
            case 11:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(createRow(3,0));
                layout.addView(createRow(2,1));
                break;
            case 12:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createRow(3,0));
                layout.addView(createRow(2,1));
                break;
            case 13:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createRow(2,1));
                layout.addView(createRow(3,0));
                break;
            case 14:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Cases 14 to 17 place a strip of four photo cells, each a quarter of its length,
                // next to one photo cell that fills the other half.
                layout.addView(createRow(4,1));
                layout.addView(createPhotoCell());
                break;
            case 15:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(createPhotoCell());
                layout.addView(createRow(4,1));
                break;
            case 16:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createRow(4,0));
                layout.addView(createPhotoCell());
                break;
            case 17:
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(createPhotoCell());
                layout.addView(createRow(4,0));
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
