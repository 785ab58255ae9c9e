/*
 * Shows brush sizes as circles and keeps one selected. Binding gives each row a new
 * CircleBorderDrawable for its size and marks the drawable selected when the row's adapter
 * position matches selectedPosition. That size is then reported to the listener. Clicks go through
 * SizeClickListener, which passes the holder to selectItem so the position is read at click time.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.drawables.CircleBorderDrawable;
import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;

public class SizesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int selectedPosition = 0;
    private List<BrushSize> sizes;
    private OnSizeSelectedListener listener;

    public SizesAdapter(List<BrushSize> sizes){
        this.sizes = sizes;
        // Starts at the middle entry: 5 sizes gives 2, and 4 sizes gives 2. An empty list gives 0,
        // but there is no row to bind.
        this.selectedPosition = sizes.size()/2;
    }

    public void setListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brush_size,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ViewHolder holder = (ViewHolder) v;
        BrushSize size = sizes.get(position);
        // A new drawable is made on every bind, so the selected flag set below always starts from
        // a fresh object.
        holder.sizeImageView.setImageDrawable(new CircleBorderDrawable(size.getSize()));
        // The comparison uses the holder's current adapter position rather than the position
        // argument. The listener has no null check and fires on every bind of the selected row.
        if (selectedPosition == holder.getAdapterPosition()) {
            listener.onSelected(size);
            ((CircleBorderDrawable)holder.sizeImageView.getDrawable()).setSelected(true);
        } else {
            ((CircleBorderDrawable) holder.sizeImageView.getDrawable()).setSelected(false);
        }
        // Passing the holder rather than a fixed index lets selectItem read the row's position at
        // the moment of the click.
        holder.sizeImageView.setOnClickListener(SizeClickListener.create(this,holder));
    }

    void selectItem(ViewHolder holder,View view){
        notifyItemChanged(selectedPosition);
        // Read from the holder when the click happens, so it matches the row's current place in
        // the adapter.
        selectedPosition = holder.getAdapterPosition();
        notifyItemChanged(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sizeImageView)
        ImageView sizeImageView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnSizeSelectedListener{
        void onSelected(BrushSize brushSize);
    }
}
