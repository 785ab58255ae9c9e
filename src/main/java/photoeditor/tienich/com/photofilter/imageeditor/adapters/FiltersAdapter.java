/*
 * Shows FilterItem names as text rows and tracks one selected position. The click listener for
 * each row is built by FilterClickListener.create from this adapter and the row's bound position.
 * selectItem moves the selection by rebinding the previously selected row and the new one, so only
 * the new row has setSelected(true), and then passes the FilterItem to the listener.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterItem;

/**
 * The colour-matrix filters by name. A tap marks the filter and reports it to the listener, also
 * when it is already the marked one.
 */
public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder> {
    private final List<FilterItem> filters;
    /**
     * Must be set before selectItem first runs, because it is called there without a check.
     */
    private OnFilterSelectedListener listener;
    /**
     * -1 means no filter has been tapped yet.
     */
    private int selectedPosition = -1;

    public FiltersAdapter(List<FilterItem> filters) {
        this.filters = filters;
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_overlay_type layout, and onBindViewHolder casts its root view to
        // TextView, so that layout's root must be a TextView.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_overlay_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        title.setText(filters.get(position).getName());
        // Clears the selected state on every other row, so a recycled view never keeps a stale
        // selection.
        title.setSelected(position == selectedPosition);
        // Captures the position at bind time, so the listener refers to the row as it was when
        // bound.
        title.setOnClickListener(FilterClickListener.create(this, position));
    }

    /**
     * The view argument goes unused; only position decides the new selection.
     */
    void selectItem(int position, View view) {
        if (selectedPosition != -1) {
            // Rebinds the old row so that it loses its selected state before the mark moves.
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(position);
        listener.onSelected(filters.get(position));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnFilterSelectedListener {
        void onSelected(FilterItem filter);
    }
}
