package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.FontsAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.DownloadView;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialog;
import photoeditor.tienich.com.photofilter.utils.DownloadFontTask;

/**
 * Fonts panel: the font files of the fonts folder. With none there, DownloadFontTask fetches
 * them, and the list follows when it is done (EditorActivity.onDownloaded). A tapped font goes
 * as a Typeface to the target fragment (the Text tool), and the screen returns to it.
 */
public class FontsFragment extends BaseToolFragment implements DownloadView {
    FontPresenter presenter;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_font_picker, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.fontsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarUtils.setTitle(R.string.text_font, getActivity());
        ActionBarUtils.setSubtitle(null, getActivity());
    }

    @Override
    public void setupAdapter(List<FontItem> fontItems) {
        FontsAdapter adapter = new FontsAdapter(fontItems);
        adapter.setListener(font -> {
            ((FontPickerDialog.OnTypefaceChosenListener) getTargetFragment())
                    .onTypefaceChosen(Typeface.createFromFile(font.getAssetPath()));
            getActivity().getSupportFragmentManager().popBackStack();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void downloadData() {
        new DownloadFontTask(getActivity()).execute();
    }

    /**
     * The download is done: the folder is read again.
     */
    public void onFontsDownloaded() {
        presenter.reloadFonts();
    }
}
