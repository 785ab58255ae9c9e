/*
 * Lists sticker images with at most one marked. Unlike the other lists, nothing is selected at
 * first. Each bind logs the sticker's image path, loads it through Picasso from
 * AppUtils.getFileUrl, and shows the check mark only on the row at selectedPosition. That row's
 * sticker also goes to the listener. Image clicks go through StickerClickListener to selectItem,
 * which updates selectedPosition and rebinds the rows involved.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class StickersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means no sticker is selected, so the listener is not called until the first click.
     */
    private int selectedPosition = -1;
    private List<Sticker> stickers;
    private Context context;
    private OnStickerSelectedListener listener;

    public StickersAdapter(List<Sticker> stickers){
        this.stickers = stickers;
    }

    public void setListener(OnStickerSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ViewHolder holder = (ViewHolder) v;
        Sticker sticker = stickers.get(position);

        Log.d("StickerAdapter","sticker.getImage() " + sticker.getImage());

        // centerInside with fit keeps the whole sticker visible inside the view.
        Picasso.get()
                .load(AppUtils.getFileUrl(sticker.getImage()))
                .fit()
                .placeholder(R.drawable.sticker_place_holder1)
                .centerInside()
                .into(holder.sticker);

        // The listener has no null check here and fires on every rebind of the selected row, not
        // only after the click that chose it.
        if(selectedPosition==position){
            holder.selectedCheckbox.setVisibility(View.VISIBLE);
            listener.onSelected(sticker);
        }else{
            holder.selectedCheckbox.setVisibility(View.GONE);
        }

        holder.sticker.setOnClickListener(StickerClickListener.create(this,position));
    }

    void selectItem(int position,View view){
        // With no prior selection there is no old row to redraw, so the first click rebinds only
        // the tapped row.
        if(selectedPosition!=-1)
            notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_view_sticker)
        ImageView sticker;
        @BindView(R.id.image_view_overlay_checked)
        ImageView selectedCheckbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnStickerSelectedListener{
        void onSelected(Sticker sticker);
    }
}
