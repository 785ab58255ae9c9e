/*
 * Runs the drawing tool screen, where two horizontal lists let the user pick a brush size and a
 * brush color for the shared editor view. A tapped size is applied straight to the editor view. A
 * tapped color is sent to the presenter with the context, and the view's color is set only in
 * onBrushColorChanged. Both lists arrive through setupSizesAdapter and setupColorsAdapter, and the
 * editor view is switched to the drawing tool on every resume.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.ColorAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.SizesAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BrushPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.BrushView;

public class DrawingFragment extends BaseToolFragment implements BrushView {


    /**
     * Handles color selections only; sizes bypass it.
     */
    BrushPresenter presenter;

    @BindView(R.id.recycler_view_colors) RecyclerView mColorsRecyclerView;
    @BindView(R.id.recycler_view_sizes) RecyclerView mSizesRecyclerView;

    private Unbinder unbinder;
    /**
     * Looked up in onCreate from the activity layout, so that view must exist when the fragment is
     * created.
     */
    private ImageEditorView editorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_drawing, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, so returning from another tool puts the editor back into
        // drawing mode.
        editorView.setEditorTool(EditorTool.DRAWING);
        ActionBarUtils.setTitle(R.string.drawing, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases both list references once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void setupSizesAdapter(List<BrushSize> brushSizes) {
        SizesAdapter adapter = new SizesAdapter(brushSizes);
        // Each tap applies the size at once; no presenter is involved.
        adapter.setListener(brushSize -> applyBrushSize(brushSize));
        mSizesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSizesRecyclerView.setAdapter(adapter);
    }

    void applyBrushSize(BrushSize brushSize) {
        // The model's size value is passed to the editor view unchanged.
        editorView.setBrushSize(brushSize.getSize());
    }

    @Override
    public void setupColorsAdapter(List<ColorItem> colorItems) {
        ColorAdapter adapter = new ColorAdapter(colorItems);
        adapter.setListener(colorItem -> applyBrushColor(colorItem));
        mColorsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mColorsRecyclerView.setAdapter(adapter);
    }

    void applyBrushColor(ColorItem colorItem) {
        // The presenter gets the context along with the item; the color reaches the editor view
        // only when onBrushColorChanged is called.
        presenter.onColorSelected(getContext(), colorItem);
    }

    @Override
    public void onBrushColorChanged(int color) {
        // This is the only place the brush color is set on the editor view.
        editorView.setBrushColor(color);
    }
}
