/*
 * Lists adjustment tools as a scrolling row of buttons and reports which one the user taps. Each
 * row shows the item's title and an icon above the text, both looked up from resource ids held by
 * the item. A tap passes that row's item to the listener given through setListener, so the
 * listener has to be set before the first tap.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.ViewHolder> {

    private List<AdjustItem> items;
    private Context context;

    public void setListener(OnAdjustSelectedListener listener) {
        this.listener = listener;
    }

    private OnAdjustSelectedListener listener;

    public AdjustAdapter(List<AdjustItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept from the parent so onBindViewHolder can resolve the item's string
        // and drawable resources; binding therefore relies on a holder having been created first.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_adjust, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AdjustItem item = items.get(position);
        holder.button.setText(context.getText(item.getTitleRes()));
        // Only the top slot receives a drawable, so the icon sits above the label at its intrinsic
        // size.
        holder.button.setCompoundDrawablesWithIntrinsicBounds(
                null,
                android.support.v4.content.res.ResourcesCompat.getDrawable(context.getResources(), item.getIconRes(), null),
                null,
                null);
        // The lambda captures this row's item, so the click reports the item bound at that moment.
        holder.button.setOnClickListener(view -> dispatchSelect(item, view));
    }

    void dispatchSelect(AdjustItem item, View clickedView) {
        listener.onAdjustSelected(item);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_adjust) Button button;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAdjustSelectedListener {
        void onAdjustSelected(AdjustItem item);
    }
}
