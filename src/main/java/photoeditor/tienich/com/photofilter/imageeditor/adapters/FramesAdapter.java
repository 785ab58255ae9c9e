/*
 * Shows frame images in a RecyclerView and keeps one of them marked as selected. onBindViewHolder
 * loads each frame's image through Picasso from AppUtils.getFileUrl and shows the check mark only
 * on the row at selectedPosition. It also hands that frame to the listener. Each image gets a
 * FrameClickListener that calls back into selectItem. selectItem redraws the old and new rows, so
 * the new choice reaches the listener through the next bind rather than directly.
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

public class FramesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first frame is marked and reported to the listener as soon as it is
     * bound, before any click.
     */
    private int selectedPosition =0;
    private List<Sticker> frames;
    private Context context;
    private OnFrameSelectedListener listener;

    public FramesAdapter(List<Sticker> frames){
        this.frames = frames;
    }

    public void setListener(OnFrameSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_frame,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ViewHolder holder = (ViewHolder) v;
        Sticker frame = frames.get(position);

        // fit with centerInside scales the whole frame into the view without cropping; the
        // placeholder shows until the load finishes.
        Picasso.get()
                .load(AppUtils.getFileUrl(frame.getImage()))
                .fit()
                .centerInside()
                .placeholder(R.drawable.sticker_place_holder1)
                .into(holder.image);

        // The listener fires on every bind of the selected row, including when it scrolls back
        // into view, not only after a click. A null listener is skipped.
        if(selectedPosition==position){
            if(listener!=null)
            listener.onSelected(frame);
            holder.frameSelected.setVisibility(View.VISIBLE);
        }else{
            holder.frameSelected.setVisibility(View.GONE);
        }

        // Binds the position known at this bind; the row gets a fresh listener whenever it is
        // rebound.
        holder.image.setOnClickListener(FrameClickListener.create(this,position));
    }

    void selectItem(int position,View view){
        // The old index must be notified before it is overwritten. Both rebinds run later and read
        // the new selectedPosition, so the old row hides its mark and the new row shows it.
        // Clicking 3 while 0 is selected rebinds rows 0 and 3.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.frameTitle)
        TextView title;
        @BindView(R.id.frameImage)
        ImageView image;
        @BindView(R.id.frameChecked)
        ImageView frameSelected;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnFrameSelectedListener{
        void onSelected(Sticker frame);
    }
}
