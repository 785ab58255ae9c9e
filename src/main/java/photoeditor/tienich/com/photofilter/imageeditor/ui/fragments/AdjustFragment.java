/*
 * Shows the adjustment items as one horizontal row and hands the tapped item to the presenter. The
 * presenter answers through adjustChanged with a fragment, which the hosting EditorActivity then
 * opens. setupAdapter writes to the bound recycler view, so it works only after onCreateView has
 * bound it. While this screen is resumed, the shared image editor view is set to no tool and the
 * share and save actions are taken off the menu.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.AdjustAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.AdjustPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.AdjustView;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

public class AdjustFragment extends MvpAppCompatFragment implements AdjustView {

    /**
     * Receives tapped items; selectAdjustItem is the only call made on it here.
     */
    AdjustPresenter presenter;

    @BindView(R.id.recycler_view_adjust) RecyclerView mRecyclerView;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not invoked for this fragment, so the share and
        // save items would stay in the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_adjust, container, false);
        // The unbinder is kept so that onDestroyView can release the recycler view reference.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ImageEditorView) getActivity().findViewById(R.id.image_editor_view)).setEditorTool(EditorTool.NONE);
        ActionBarUtils.setTitle(R.string.adjust, getActivity());
        // Null clears any subtitle that another tool screen set.
        ActionBarUtils.setSubtitle(null, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so this relies on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // This runs each time the menu is prepared, so both items stay hidden while the fragment
        // is shown.
        menu.removeItem(R.id.action_share);
        menu.removeItem(R.id.action_save);
    }

    @Override
    public void setupAdapter(List<AdjustItem> adjustItems) {
        AdjustAdapter adapter = new AdjustAdapter(adjustItems);
        // A tap goes through applyAdjustment to the presenter; nothing is changed locally.
        adapter.setListener(item -> applyAdjustment(item));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    void applyAdjustment(AdjustItem item) {
        presenter.selectAdjustItem(item);
    }

    @Override
    public void adjustChanged(Fragment fragment) {
        ((EditorActivity) getActivity()).openFragment(fragment);
    }
}
