/*
 * Shows the transform tool's buttons: two flip the editor view's image, and the third opens a
 * slider screen for straightening. Each resume puts the editor view back on the transform tool and
 * resets the toolbar title and subtitle.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.EmptyView;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.SimplePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

/**
 * Transform panel: flips the image sideways or upside down, or opens the straighten slider.
 */
public class TransformFragment extends BaseToolFragment implements EmptyView {
    SimplePresenter presenter;
    private Unbinder unbinder;
    private ImageEditorView editorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transform, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs again on each resume, so after the straighten slider, which can switch the
        // editor view to its own tool, the transform tool is set back.
        editorView.setEditorTool(EditorTool.TRANSFORM);
        ActionBarUtils.setTitle(R.string.transform, getActivity());
        ActionBarUtils.setSubtitle(null, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here, not in onDestroy, because the view can be rebuilt while the fragment
        // lives.
        unbinder.unbind();
    }

    void onClickTransformHorizontal() {
        editorView.flipHorizontal();
    }

    void onClickTransformVertical() {
        editorView.flipVertical();
    }

    /**
     * Reuses the one-slider fragment. TRANSFORM_STRAIGHTEN is not the filters tool, so its slider
     * moves go to the presenter rather than straight to the editor view.
     */
    void onClickTransformStraighten() {
        ((EditorActivity) getActivity()).openFragment(
                ImageAdjustmentFragment.newInstance(EditorTool.TRANSFORM_STRAIGHTEN));
    }
}
