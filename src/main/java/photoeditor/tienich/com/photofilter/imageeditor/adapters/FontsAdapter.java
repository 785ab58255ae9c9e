/*
 * Lists fonts stored as files, previews each row's text in its own typeface and reports the chosen
 * font. A click stores the position and rebinds the old and new rows. The listener hears of the
 * font when the selected row is bound, not in the click handler. No row is marked visually as
 * selected.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ViewHolder> {

    private List<FontItem> fonts;
    private Context context;
    private OnFontSelectedListener listener;
    /**
     * -1 means no font has been chosen yet.
     */
    private int selectedPosition = -1;
    private String selectedFontPath = null;

    public void setListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    public FontsAdapter(List<FontItem> fonts) {
        this.fonts = fonts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_font, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FontItem font = fonts.get(position);
        // A new Typeface is read from the font file on every bind, including rebinds after a
        // selection change.
        holder.fontPreviewTextView.setTypeface(loadTypeface(font.getFontPath()));
        holder.itemView.setOnClickListener(view -> updateSelection(position, view));

        // The null check lets rows bind before a listener is set; in that case the selection is
        // simply not reported.
        if (selectedPosition == position && listener != null) {
            listener.onFontSelected(font);
        }
    }

    /**
     * Example: choosing row 2 and then row 5 rebinds row 2 with no report and rebinds row 5, which
     * reports its font.
     */
    void updateSelection(int position, View clickedView) {
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    /**
     * The path is used as a file system path, not as an asset name.
     */
    private Typeface loadTypeface(String filePath) {
        return Typeface.createFromFile(new File(filePath));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fontPreviewTextView)
        TextView fontPreviewTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFontSelectedListener {
        void onFontSelected(FontItem font);
    }
}
