package photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.FontsAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

public class FontPickerDialog extends Dialog {
    @BindView(value = R.id.fontsRecyclerView)
    RecyclerView fontsList;
    /**
     * List of all fonts
     */
    List<FontItem> fonts;

    private Context context;

    private Typeface typeface;

    // region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; Android rejects window features requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            // Transparent so only the layout's own background shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setContentView(R.layout.dialog_font_picker);
        // Binding and injection both have to run before setupFontList, which reads fontsList and
        // fonts.
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        setupFontList();
    }

    // endregion Lifecycle

    // region Helpers
    private void setupFontList() {
        FontsAdapter adapter = new FontsAdapter(fonts);
        fontsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Item clicks reach applyTypeface through the forwarder.
        adapter.setListener(FontPickerDialogForwarder.forDialog(this));
        fontsList.setAdapter(adapter);
    }
    // endregion Helpers

    // region Listeners

    /**
     * Called from in-view list item click listener
     *
     * @param font Selected Font
     */
    final void applyTypeface(FontItem font) {
        // Loaded from the app's assets at the item's path; an unknown path makes createFromAsset
        // throw.
        typeface = Typeface.createFromAsset(context.getAssets(), font.getAssetPath());
    }
    // endregion Listeners

    protected FontPickerDialog() {
        super(null);
    }
}
