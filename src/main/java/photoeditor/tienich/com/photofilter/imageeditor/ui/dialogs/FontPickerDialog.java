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
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

/**
 * Lists the font files; the one tapped goes to the listener as a Typeface and the dialog closes.
 */
public class FontPickerDialog extends Dialog {
    @BindView(value = R.id.fontsRecyclerView)
    RecyclerView fontsList;
    /**
     * List of all fonts
     */
    List<FontItem> fonts;

    private Context context;

    private Typeface typeface;

    private final OnTypefaceChosenListener listener;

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
        // An empty list means the font folder is read, as the fonts screen does.
        if (fonts.isEmpty()) fonts = AppUtils.listFontFiles(AppConstants.APP_FOLDER + "/fonts");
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
        // Loaded from the font file at the item's path; an unreadable file makes createFromFile
        // throw.
        typeface = Typeface.createFromFile(font.getAssetPath());
        listener.onTypefaceChosen(typeface);
        dismiss();
    }
    // endregion Listeners

    public FontPickerDialog(Context context, OnTypefaceChosenListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Told of the typeface chosen.
     */
    public interface OnTypefaceChosenListener {
        void onTypefaceChosen(Typeface typeface);
    }
}
