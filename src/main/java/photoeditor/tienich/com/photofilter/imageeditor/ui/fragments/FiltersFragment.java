/*
 * Shows the filters from FiltersPresenter as a horizontal strip and puts a tapped filter's colour
 * matrix on the activity's ImageEditorView. The editor view is taken from the activity layout in
 * onCreate. onCreateView builds the adapter, and onResume selects the FILTERS tool and retitles
 * the action bar. applied tracks the last filter set, so a repeat tap opens
 * ImageAdjustmentFragment instead.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.FiltersAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.PlainView;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FiltersPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

/**
 * Filter panel: the colour-matrix filters the presenter is handed. A tap puts one on the image; a
 * tap on the one already on opens its intensity slider.
 */
public class FiltersFragment extends BaseToolFragment implements PlainView {
    FiltersPresenter presenter;
    private ImageEditorView editorView;
    /**
     * Starts null and is set only by applyFilter; nothing resets it when another screen opens.
     */
    private FilterItem applied;

    FiltersPresenter createPresenter() {
        return new FiltersPresenter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_filters);
        // presenter must be set by now; getFilters calls get on the Dagger Lazy, which builds the
        // list on first use.
        FiltersAdapter adapter = new FiltersAdapter(presenter.getFilters());
        adapter.setListener(this::applyFilter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when the adjustment screen is popped off the back stack, which puts the
        // editor back into the FILTERS tool.
        editorView.setEditorTool(EditorTool.FILTERS);
        ActionBarUtils.setTitle(R.string.filters, getActivity());
        ActionBarUtils.setSubtitle(null, getActivity());
    }

    private void applyFilter(FilterItem filter) {
        // Compared by reference, so only the very same item object counts as the filter already
        // on.
        if (filter == applied) {
            ((EditorActivity) getActivity()).openFragment(ImageAdjustmentFragment.newInstance(EditorTool.FILTERS));
            return;
        }
        applied = filter;
        editorView.setFilter(filter.getColorMatrix());
    }
}
