/*
 * Binds each CollageType to a thumbnail cell, decoding its picture from the app's assets and
 * highlighting the current choice. A tap on a cell other than the last selected one reports the
 * type to ThumbnailSelectListener and moves currentPosition. It then refreshes both the old and
 * the new cell, so the highlight moves from one to the other. The selection lives only in this
 * adapter's fields.
 */
package photoeditor.tienich.com.photofilter.collage;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import photoeditor.tienich.com.photofilter.R;

/**
 * Thumbnails adapter
 */

public class ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each strip starts at -1, which lets the first tap on any position reach the listener.
     */
    private int selectedPosition = -1;
    private CollageType[] layoutTypes;
    private Context context;
    private ThumbnailSelectListener listener;
    /**
     * Position drawn with the highlight; starting at 0 marks the first thumbnail before any tap,
     * even though selectedPosition is still -1.
     */
    private int currentPosition = 0;

    public ThumbnailsAdapter(Context context, CollageType[] layoutTypes, ThumbnailSelectListener listener) {
        Log.v("THUMBNAILS_ADAPTER", "Thumbnails Adapter has  items");
        this.layoutTypes = layoutTypes;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Log.v("THUMBNAILS_ADAPTER", "On Create View Holder Called");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_thumbnail_item, parent, false);
        return new ThumbnailViewHolder(itemView);
    }

    /**
     * Decodes one asset synchronously on the calling thread, here the bind step. If the file
     * cannot be opened, it prints the IOException and returns null, which leaves the ImageView
     * blank.
     */
    private static Bitmap loadThumbnail(Context context, String fileName) {
        AssetManager assets = context.getResources().getAssets();
        Bitmap bitmap = null;
        InputStream stream = null;
        try {
            stream = assets.open(fileName);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.v("THUMBNAILS_ADAPTER", "On Bind View Called " + position);
        final CollageType layoutType = layoutTypes[position];
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        // The asset name is the type's string form plus .jpg, so an enum value and its thumbnail
        // file must keep matching names.
        Bitmap bitmap = loadThumbnail(context, layoutType.toString() + ".jpg");
        thumbnailViewHolder.thumbnail.setImageBitmap(bitmap);
        if (position == currentPosition) {
            thumbnailViewHolder.rootView.setBackgroundColor(0x88ACBDCD);
        } else {
            thumbnailViewHolder.rootView.setBackgroundColor(Color.TRANSPARENT);
        }
        thumbnailViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: the strip opens with currentPosition 0 and selectedPosition -1.
                // Tapping position 3 calls the listener, records lastPosition 0, sets both fields
                // to 3 and rebinds cells 0 and 3, turning 0 transparent and 3 highlighted. Tapping
                // 3 again is ignored.
                if (selectedPosition != position) {
                    listener.onThumbnailSelected(layoutType);
                    int lastPosition = currentPosition;
                    currentPosition = position;
                    selectedPosition = position;
                    // Both cells are rebound so that onBindViewHolder reapplies their background
                    // colors; on a first tap at position 0, both calls name the same cell.
                    ThumbnailsAdapter.this.notifyItemChanged(lastPosition);
                    ThumbnailsAdapter.this.notifyItemChanged(currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return layoutTypes.length;
    }

    public interface ThumbnailSelectListener {
        void onThumbnailSelected(CollageType layoutType);
    }

    private static class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public FrameLayout rootView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            rootView = (FrameLayout) itemView.findViewById(R.id.root_thumb);
        }

    }


}
