/*
 * Builds collage view trees from two kinds of leaf, and supplies the tree walks that style and
 * wire them. Single-photo cells are inflated from one_image, and two-image cells come from
 * TwoImageCollageLayout. Subclasses override buildLayout and nest weighted LinearLayouts by
 * calling createPhotoCell, createCell and createRow. Each leaf is built by a fresh instance, gets
 * weight 1 so its siblings split the space evenly, and takes the static margin and radius at
 * creation time. Once the tree exists, setOnPhotoClickListeners walks it so that taps on any
 * PhotoView reach the listener stored by setClickListener.
 */
package photoeditor.tienich.com.photofilter.collage.a;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;

import photoeditor.tienich.com.photofilter.R;

/**
 * Collage layout base class
 * Make custom collage by this class
 */
public class CollageLayoutBase extends CollageLayout {
    protected LinearLayout layout;
    protected Context context;
    /**
     * Shared by every instance and read only when a cell is created. Changing it affects cells
     * built afterwards, or an existing tree only if applyMargin is run on it again.
     */
    public static int margin = 30;
    /**
     * Static like margin; createCell and createPhotoCell read it when building a leaf and pass it
     * to CardView.setRadius.
     */
    public static int radius = 0;
    CardView cardView;
    protected int viewType;
    /**
     * Read at click time, not when the handlers are attached, so setClickListener may run before
     * or after setOnPhotoClickListeners.
     */
    OnPhotoClickListener clickListener;

    boolean busy = false;
    public interface OnPhotoClickListener {
        void onPhotoClick(View view);
    }

    /**
     * Create new cell for collage, using TwoImageCollageLayout class
     * @param orientation: orientation of new cell
     * @return a new cell
     */
    public final View createCell(int orientation) {
        // Orientation 0 gives a horizontal pair and 1 a vertical pair, the same values as
        // LinearLayout.HORIZONTAL and VERTICAL.
        TwoImageCollageLayout newCell = new TwoImageCollageLayout(context);
        newCell.buildLayout(orientation);
        LinearLayout newCellView = newCell.getLayout();
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 with MATCH_PARENT makes siblings share the parent's length equally, so two
        // cells in a horizontal parent each get half the width.
        layoutParam.weight = 1.0f;
        newCellView.setLayoutParams(layoutParam);
        newCell.applyRadius(newCellView, radius);
        newCell.applyMargin(newCellView, margin);
        return newCellView;
    }
    public final View createRow(int type, int orientation){
        LinearLayout newRow = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam.weight = 1.0f;
        newRow.setOrientation(orientation);
        newRow.setLayoutParams(layoutParam);
        // type is the number of single-photo cells: createRow(3, 1) yields a vertical column of
        // three equally weighted cells, and a count of zero or less leaves the row empty.
        for (int i = 0; i < type; i++)
            newRow.addView(createPhotoCell());
        return  newRow;
    }

    /**
     * Create a cell that has only one photo
     * @return a new cell
     */
    public final View createPhotoCell(){
        // A separate instance builds each leaf, so the layout and cardView fields belong to that
        // leaf; the 0 passed here only sets viewType.
        CollageLayoutBase newCell = new CollageLayoutBase(context);
        newCell.buildLayout(0);
        LinearLayout newCellView = newCell.getLayout();
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam.weight = 1.0f;
        newCellView.setLayoutParams(layoutParam);
        newCell.applyRadius(newCellView, radius);
        newCell.applyMargin(newCellView, margin);
        return newCellView;
    }

    public CollageLayoutBase(Context context) {
        this.context = context;
    }

    @Override
    public void setOnPhotoClickListeners(ViewGroup parent) {
        Log.d("collage.debug","setOnClickPhotoListenerAll out  ");
        // Recurses into every ViewGroup, CardView included, so a PhotoView nested inside a card is
        // reached; other views are ignored.
        for (int i = 0; i <= parent.getChildCount(); i++){

            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                Log.d("collage.debug","setOnClickPhotoListenerAll in 1 ");
                setOnPhotoClickListeners((ViewGroup) child);
            }else if (child instanceof PhotoView){
                Log.d("collage.debug","setOnClickPhotoListenerAll in  2");
                ((PhotoView)child).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null){
                            clickListener.onPhotoClick(child);
                            Log.d("collage.debug","setOnClickPhotoListenerAll clicked card  ");
                        }else {
                            Log.d("collage.debug","setOnClickPhotoListenerAll clicked card null  ");
                        }

                    }
                });
            }
        }
    }

    @Override
    public void setClickListener(OnPhotoClickListener clickListener) {
        this.clickListener = clickListener;
        if (this.clickListener != null)
            Log.d("collage.debug","card clicked ");
    }

    /**
     * Apply margin for layout's children
     * @param layout: layout that need to apply
     * @param margin: margin value (pixels)
     */
    @Override
    public void applyMargin(ViewGroup layout, int margin) {
        applyMarginRecursive(layout, margin);
    }

    /**
     * Apply margin for all children of layout (recursive)
     * @param layout: layout that need to apply
     * @param margin: margin value (pixels)
     */
    public void applyMarginRecursive(ViewGroup layout, int margin){
        // Descends only through LinearLayout children, so a CardView under any other kind of group
        // is not reached.
        for (int i = 0; i <= layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof LinearLayout){
                applyMarginRecursive((LinearLayout)child, margin);
            }else if (child instanceof CardView){
                //Chi ap dung thang` layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                // The same value on all four sides means two adjacent cards end up twice the
                // margin apart: 60 pixels with the default 30.
                params.setMargins(margin, margin, margin, margin);
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * Apply radius for layout's children
     * @param layout: layout that need to apply
     * @param radius: radius value (pixels)
     */
    @Override
    public void applyRadius(ViewGroup layout, int radius) {
        // Walks the tree like applyMarginRecursive, descending only into LinearLayout children.
        for (int i = 0; i <= layout.getChildCount(); i++){
            View child = layout.getChildAt(i);
            if (child instanceof LinearLayout){
                applyRadius((LinearLayout)child, radius);
            }else if (child instanceof CardView){
                ((CardView)child).setRadius(radius);
            }
        }
    }

    @Override
    public LinearLayout getLayout() {
        // Null until buildLayout has run.
        return layout;
    }

    /**
     * Build layout base
     * @param type: layout type
     */
    @Override
    public void buildLayout(int type) {
        this.viewType = type;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the root element's layout_* attributes are not applied, which is why
        // callers set LayoutParams themselves. The root must be a LinearLayout for the cast to
        // hold.
        View view = inflater.inflate(R.layout.one_image, null);
        layout = (LinearLayout)view;
        cardView = (CardView)view.findViewById(R.id.card_container);
    }
}
