/*
 * Shows a palette of colors as dot drawables with one selected entry, starting at the first. Each
 * bind builds a fresh DotIndicatorDrawable from the item's color resource and marks it selected
 * when the row is the selected one. A click stores the new position and rebinds the old and new
 * rows. The listener learns of the new color when that row is bound.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.drawables.DotIndicatorDrawable;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    private List<ColorItem> colors;
    private Context context;
    private OnColorSelectedListener listener;
    /**
     * Starts at 0, so the first color is marked and reported as soon as its row is bound, with no
     * click needed; the listener must therefore be set before the list is shown.
     */
    private int selectedPosition = 0;

    public ColorAdapter(List<ColorItem> colors) {
        this.colors = colors;
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ColorItem colorItem = colors.get(position);
        holder.imageView.setImageDrawable(
                new DotIndicatorDrawable(
                        android.support.v4.content.res.ResourcesCompat.getColor(context.getResources(), colorItem.getColorRes(), null)));
        // The holder's current adapter position is compared here, not the position argument.
        if (selectedPosition == holder.getAdapterPosition()) {
            // This runs on every bind of the selected row, so repeated binds report the same color
            // again.
            listener.onColorSelected(colorItem);
            ((DotIndicatorDrawable) holder.imageView.getDrawable()).setSelected(true);
        } else {
            ((DotIndicatorDrawable) holder.imageView.getDrawable()).setSelected(false);
        }

        holder.imageView.setOnClickListener(view -> updateSelection(holder, view));
    }

    /**
     * Example: with color 0 selected, a click on row 3 rebinds row 0, now unselected, and row 3,
     * which becomes selected and notifies the listener.
     */
    void updateSelection(ViewHolder clickedHolder, View view) {
        notifyItemChanged(selectedPosition);
        selectedPosition = clickedHolder.getAdapterPosition();
        notifyItemChanged(clickedHolder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view_color) ImageView imageView;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(ColorItem item);
    }
}
