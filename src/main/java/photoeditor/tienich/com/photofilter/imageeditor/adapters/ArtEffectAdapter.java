/*
 * Shows downloadable filter effects as thumbnails with short titles and tracks one selected
 * effect. Thumbnails load through Picasso from a URL built on the downloader's base URL and the
 * item's thumb path. A click only records the position and asks the list to rebind the old and new
 * rows; the listener is called later, from onBindViewHolder, when the row at the selected position
 * is bound.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.download.ResourceDownloader;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterModel;

public class ArtEffectAdapter extends RecyclerView.Adapter<ArtEffectAdapter.ViewHolder> {
    private List<? extends FilterModel> items;
    private Context context;
    private OnEffectSelectedListener listener;
    /**
     * -1 means nothing is selected yet, so no row shows the check mark until the first click.
     */
    private int selectedPosition = -1;

    public ArtEffectAdapter(List<? extends FilterModel> items) {
        this.items = items;
    }

    public void setListener(OnEffectSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.artEffect.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterModel item = items.get(position);
        // The parts are joined as base URL, then "getfile", then the thumb path, with no separator
        // added, so any slash must come from the strings themselves.
        String imgUrl=ResourceDownloader.baseUrl+"getfile"+item.getThumbPath();
        Log.d("sam.lee", "thumbUrl "  + imgUrl);
        Picasso.get()
                .load(imgUrl)
                .fit()
                .placeholder(R.drawable.sticker_place_holder1)
                .centerInside()
                .into(holder.artEffect);

        // Hyphens are removed and the first character is uppercased, so the name must not be empty
        // after hyphen removal; "oil-paint" becomes "Oilpaint".
        StringBuilder builder = new StringBuilder(item.getName().replace("-",""));
        builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
        String titleName = builder.toString();
        // Titles of three or more words keep only the first two, joined without a space: "Starry
        // night sky" becomes "Starrynight"; one- and two-word titles pass through unchanged.
        String[] splits = titleName.split(" ");
        if (splits.length > 2) {
            titleName = splits[0] + splits[1];
        }
        holder.textTitle.setVisibility(View.VISIBLE);
        holder.textTitle.setText(titleName);

        // The listener fires each time the selected row is bound, including after
        // notifyItemChanged and when the row scrolls back into view.
        if (selectedPosition == position) {
            holder.selectedCheckbox.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.GONE);
            listener.onEffectSelected(item, position);
        } else {
            holder.selectedCheckbox.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        }

        holder.artEffect.setOnClickListener(view -> updateSelection(position, view));
    }

    void updateSelection(int position, View view) {
        // The old row is refreshed first so it rebinds without the check mark; the new row then
        // rebinds with it and triggers the listener.
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view_sticker) ImageView artEffect;
        @BindView(R.id.image_view_lock) ImageView lockIcon;
        @BindView(R.id.image_view_overlay_checked) ImageView selectedCheckbox;
        @BindView(R.id.textviewTitle) TextView textTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnEffectSelectedListener {
        void onEffectSelected(FilterModel effect, int position);
    }
}
