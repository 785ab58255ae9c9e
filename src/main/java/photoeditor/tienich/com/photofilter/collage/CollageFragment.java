/*
 * Shows the collage types as a horizontally scrolling strip of thumbnails and reports the one the
 * user taps. onCreateView inflates the layout, stores the activity as context and then sets up the
 * RecyclerView. That setup hands layoutTypes to a ThumbnailsAdapter, whose callback forwards each
 * selection to the LayoutSelectListener given through setListener.
 */
package photoeditor.tienich.com.photofilter.collage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import photoeditor.tienich.com.photofilter.R;

public class CollageFragment extends Fragment {
    RecyclerView recyclerView;
    Context context;
    LayoutSelectListener listener;
    /**
     * Display order of the strip: the adapter shows position i as layoutTypes[i]. Reordering this
     * array reorders the thumbnails and changes which type starts highlighted at position 0.
     */
    private CollageType[] layoutTypes = new CollageType[]{
            CollageType.ONEIMAGE,
            CollageType.TWOIMAGE_HORIZONTAL,
            CollageType.TWOIMAGE_VERTICAL,
            CollageType.THREEIMAGE_TWO_LEFT_VERTICAL,
            CollageType.THREEIMAGE_TWO_RIGHT_VERTICAL,
            CollageType.THREEIMAGE_TWO_TOP_HORIZONTAL,
            CollageType.THREEIMAGE_TWO_BOTTOM_HORIZONTAL,
            CollageType.THREEIMAGE_THREE_HORIZONTAL,
            CollageType.THREEIMAGE_THREE_VERTICAL,
            CollageType.FOURIMAGE_TWO_DIVIDED,
            CollageType.FOURIMAGE_FOUR_HORIZOLTAL,
            CollageType.FOURIMAGE_FOUR_VERTICAL,
            CollageType.FOURIMAGE_TWO_HORIZONTAL_MIDDLE,
            CollageType.FOURIMAGE_TWO_VERTICAL_MIDDLE,
            CollageType.FOURIMAGE_THREE_VERTICAL_LEFT,
            CollageType.FOURIMAGE_THREE_VERTICAL_RIGHT,
            CollageType.FOURIMAGE_THREE_HORIZONTAL_BOTTOM,
            CollageType.FOURIMAGE_THREE_HORIZONTAL_TOP,
            CollageType.FIVEIMAGE_TWO_VERTICAL_LEFT_RIGHT,
            CollageType.FIVEIMAGE_TWO_HORIZONTAL_BOTTOM_UP,
            CollageType.FIVEIMAGE_THREE_VERTICAL_RIGHT_TWO_VERTICAL_LEFT,
            CollageType.FIVEIMAGE_THREE_VERTICAL_LEFT_TWO_VERTICAL_RIGHT,
            CollageType.FIVEIMAGE_THREE_HORIZONTAL_TOP_TWO_HORIZONTAL_BOTTOM,
            CollageType.FIVEIMAGE_THREE_HORIZONTAL_BOTTOM_TWO_HORIZONTAL_TOP,
            CollageType.FIVEIMAGE_FOUR_CROSS_RIGHT,
            CollageType.FIVEIMAGE_FOUR_CROSS_LEFT,
            CollageType.FIVEIMAGE_FOUR_CROSS_BOTTOM,
            CollageType.FIVEIMAGE_FOUR_CROSS_TOP,
            CollageType.FIVEIMAGE_THREE_VERTICAL_RIGHT_TWO_HORIZONTAL_LEFT,
            CollageType.FIVEIMAGE_THREE_VERTICAL_LEFT_TWO_HORIZONTAL_RIGHT,
            CollageType.FIVEIMAGE_THREE_HORIZONTAL_TOP_TWO_VERTICAL_BOTTOM,
            CollageType.FIVEIMAGE_THREE_HORIZONTAL_BOTTOM_TWO_VERTICAL_TOP,
            CollageType.FIVEIMAGE_FOUR_VERTICAL_LEFT,
            CollageType.FIVEIMAGE_FOUR_VERTICAL_RIGHT,
            CollageType.FIVEIMAGE_FOUR_HORIZONTAL_TOP,
            CollageType.FIVEIMAGE_FOUR_HORIZONTAL_BOTTOM
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's own layout parameters are not resolved
        // against container; the fragment framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.layout_fragment, null);
        recyclerView = (RecyclerView) root.findViewById(R.id.thumbnails);
        // Must be assigned before setupRecyclerView, which passes it to both the layout manager
        // and the adapter.
        context = getActivity();
        setupRecyclerView();
        return root;
    }

    /**
     * Needs to be called before the user taps a thumbnail, since the adapter callback calls
     * listener directly without checking for null.
     */
    public void setListener(LayoutSelectListener listener) {
        this.listener = listener;
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts the strip at its first item, the one the adapter highlights by default.
        recyclerView.scrollToPosition(0);
        // Tells RecyclerView that adapter content changes never alter its own size, so item
        // updates such as the adapter's notifyItemChanged calls skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setupAdapter();
    }

    private void setupAdapter() {

        ThumbnailsAdapter thumbnailsAdapter = new ThumbnailsAdapter(context, layoutTypes, new ThumbnailsAdapter.ThumbnailSelectListener() {
            @Override
            public void onThumbnailSelected(CollageType layoutType) {
                // Forwards the picked type unchanged; the adapter has already ignored repeat taps
                // on the selected item.
                listener.onLayoutSelected(layoutType);
            }
        });
        recyclerView.setAdapter(thumbnailsAdapter);
    }

    public interface LayoutSelectListener {
        void onLayoutSelected(CollageType layoutType);
    }

}
