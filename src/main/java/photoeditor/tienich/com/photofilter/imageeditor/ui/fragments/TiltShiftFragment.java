/*
 * Tilt-shift panel that switches the editor between radial and linear modes. onCreate caches the
 * activity's editor view, and each onResume sets the radial tool and the matching action bar title
 * and subtitle. The two buttons ask the presenter to apply a mode, and onTiltShiftChanged, the
 * TiltShiftView callback, sets that mode on the editor. onDestroyView unbinds the buttons and
 * resets the editor.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TiltShiftPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.TiltShiftView;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;

public class TiltShiftFragment extends BaseToolFragment implements TiltShiftView {
    TiltShiftPresenter presenter;
    private Unbinder unbinder;
    private ImageEditorView editorView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must already contain image_editor_view when this fragment is created,
        // since later calls use this cached reference.
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tilt_shift, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Radial is the starting mode every time onResume() runs, regardless of the mode chosen earlier.
        editorView.setEditorTool(EditorTool.RADIAL_TILT_SHIFT);
        ActionBarUtils.setTitle(R.string.tilt_shift, getActivity());
        // The radial subtitle matches the radial tool set just above.
        ActionBarUtils.setSubtitle(R.string.tilt_shift_radial, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Runs after unbinding, so the editor is reset every time this panel's view is torn down.
        editorView.reset();
    }

    @Override
    public void onTiltShiftChanged(EditorTool editorTool) {
        // The mode chosen through the presenter reaches the editor here.
        editorView.setEditorTool(editorTool);
    }

    @OnClick(R.id.button_linear_tilt_shift)
    void onClickLinear() {
        // The buttons do not set the tool themselves; the change comes back through
        // onTiltShiftChanged().
        presenter.applyTiltShift(EditorTool.LINEAR_TILT_SHIFT);
    }

    @OnClick(R.id.button_radial_tilt_shift)
    void onClickRadial() {
        presenter.applyTiltShift(EditorTool.RADIAL_TILT_SHIFT);
    }
}
