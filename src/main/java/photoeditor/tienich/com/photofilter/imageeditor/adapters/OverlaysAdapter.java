/*
 * Shows overlay images as a single-selection list. Each bind loads the overlay's image through
 * Picasso from AppUtils.getFileUrl and shows the check mark only on the row at selectedPosition.
 * It also passes that overlay to the listener. Image clicks go through OverlayClickListener to
 * selectItem, which swaps selectedPosition and rebinds the two affected rows.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class OverlaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first overlay is reported to the listener once its row is bound, without
     * a click.
     */
    private int selectedPosition = 0;
    private List<Sticker> overlays;
    private Context context;
    private OnOverlaySelectedListener listener;

    public OverlaysAdapter(List<Sticker> overlays){
        this.overlays = overlays;
    }

    public void setListener(OnOverlaySelectedListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_overlay,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ViewHolder holder = (ViewHolder) v;
        Sticker overlay = overlays.get(position);

        // centerCrop fills the whole image view and may trim edges, unlike centerInside; the
        // placeholder shows until loading finishes.
        Picasso.get()
                .load(AppUtils.getFileUrl(overlay.getImage()))
                .placeholder(R.drawable.sticker_place_holder1)
                .fit()
                .centerCrop()
                .into(holder.image);

        // The listener is called without a null check, so it must be set before the selected row
        // binds. It runs again on each rebind of that row, such as when scrolling back to it.
        if(selectedPosition==position){
            listener.onSelected(overlay);
            holder.overlaySelected.setVisibility(View.VISIBLE);
        }else{
            holder.overlaySelected.setVisibility(View.GONE);
        }

        // The position captured here is the one selectItem receives on a click.
        holder.image.setOnClickListener(OverlayClickListener.create(this,position));
    }

    void selectItem(int position,View view){
        // Notifying the old index first keeps it from being lost. Both rebinds happen later with
        // the new value, so only the new row shows the mark. For example, going from 0 to 2
        // rebinds rows 0 and 2.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return overlays.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_overlay_title)
        TextView title;
        @BindView(R.id.image_view_overlay)
        ImageView image;
        @BindView(R.id.image_view_overlay_checked)
        ImageView overlaySelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnOverlaySelectedListener{
        void onSelected(Sticker overlay);
    }
}
