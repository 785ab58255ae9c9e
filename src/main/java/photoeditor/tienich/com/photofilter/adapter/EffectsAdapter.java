/*
 * Binds a list of FilterType values to rows showing each value's toString(). It keeps one marked
 * position and redraws the old and new rows on every tap, so at most one row has the highlight
 * background. The tapped type is then passed to the EffectListener.
 */
package photoeditor.tienich.com.photofilter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.effects.library.helper.FilterType;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;

/**
 * The strip of effects, each named; tapping one marks it and reports it to the EffectListener.
 */
public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.ViewHolder> {
    private final Context context;
    private final List<FilterType> filterTypes;
    /**
     * Must be set before any row can be tapped, because the click handler calls it without
     * checking.
     */
    private EffectListener listener;
    /** The row drawn marked; none until a tap. */
    private int selectedPosition = -1;

    public EffectsAdapter(Context context, List<FilterType> filterTypes) {
        this.context = context;
        this.filterTypes = filterTypes;
    }

    public void setEffectSelectListener(EffectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.effect_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FilterType type = filterTypes.get(position);
        holder.name.setText(type.toString());
        // A marked row gets a semi-transparent background; every other row is reset to
        // transparent, so a recycled holder does not keep an old highlight.
        holder.name.setBackgroundColor(position == selectedPosition ? 0x88ACBDCD : Color.TRANSPARENT);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers the old mark so its row can be redrawn unmarked.
                int lastPosition = selectedPosition;
                // Reads the holder's current adapter position instead of the bound position, so
                // the mark follows the row if the list shifted after binding.
                selectedPosition = holder.getAdapterPosition();
                if (lastPosition >= 0) {
                    // Skipped on the first tap, while there is no previous row to clear.
                    notifyItemChanged(lastPosition);
                }
                // Tapping the marked row again notifies it twice and reports the type again.
                notifyItemChanged(selectedPosition);
                listener.onEffectSelected(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterTypes.size();
    }

    /** Told which effect was tapped. */
    public interface EffectListener {
        void onEffectSelected(FilterType type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.effect_name);
        }
    }
}
