/*
 * Lists blend mode titles as a single-selection row. Binding sets each title's text and selected
 * state from selectedPosition and hands the selected item to the listener. A click goes through
 * OverlayTypeClickListener to selectItem, which rebinds the previous and new rows so the new
 * choice is reported when the row is rebound.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;

public class OverlayTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Begins at 0, so the first blend mode is reported as soon as its row is bound.
     */
    private int selectedPosition = 0;
    private List<BlendModeItem> overlayTypes;
    private Context context;
    private OnOverlayTypeSelectedListener listener;

    public OverlayTypeAdapter(List<BlendModeItem> overlayTypes){
        this.overlayTypes = overlayTypes;

    }

    public void setListener(OnOverlayTypeSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_overlay_type,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ViewHolder holder = (ViewHolder) v;
        BlendModeItem item = overlayTypes.get(position);

        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(item.getTitle());
        // There is no null check on listener here, so setListener must be called before the
        // selected row is first bound. The listener is called again on every rebind of that row.
        if (selectedPosition == position) {
            listener.onSelected(item);
            // The TextView's selected state is the only cue for the highlight; the layout's
            // state-dependent styling decides how it looks.
            holder.title.setSelected(true);
        } else {
            holder.title.setSelected(false);
        }
        holder.title.setOnClickListener(OverlayTypeClickListener.create(this,position));
    }

    void selectItem(int position,View view){
        // The previous index is notified before being replaced; both rows are rebound afterwards
        // against the new selectedPosition.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return overlayTypes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_overlay_title)
        TextView title;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnOverlayTypeSelectedListener{
        void onSelected(BlendModeItem item);
    }

}
