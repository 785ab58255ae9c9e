/*
 * Shows one slider for the tool passed under "command" and sends each user move on. The presenter
 * is built from this fragment's arguments and is asked in onCreate to update the tool view. The
 * ParameterView methods here set the tool, the slider's range and value, the toolbar text, and
 * each adjustment on the editor view. A slider move goes to the presenter, except under the
 * filters tool, where it goes straight to the editor view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ParameterView;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolPanelPresenter;

/**
 * One slider for the tool under "command" (brightness, contrast, saturation, warmth, straighten,
 * vignette, or the filter's intensity); a move of it is applied to the editor view.
 */
public class ImageAdjustmentFragment extends BaseToolFragment implements ParameterView {
    ToolPanelPresenter presenter;
    private DiscreteSeekBar seekBar;
    private ImageEditorView editorView;
    private EditorTool tool;

    /**
     * The arguments bundle that holds the tool is the one createPresenter hands to
     * ToolPanelPresenter.
     */
    public static ImageAdjustmentFragment newInstance(EditorTool tool) {
        ImageAdjustmentFragment fragment = new ImageAdjustmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("command", tool);
        fragment.setArguments(args);
        return fragment;
    }

    ToolPanelPresenter createPresenter() {
        return new ToolPanelPresenter(getArguments());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up in the activity, not in this fragment's layout, so the activity must already
        // hold image_editor_view when the fragment is created.
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
        presenter.updateToolView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_adjustment, container, false);
        seekBar = (DiscreteSeekBar) view.findViewById(R.id.seek_bar_adjustment);
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The presenter has no filter case: the intensity goes to the editor from here.
                if (!fromUser) {
                    return;
                }
                // Only user moves get here: setSeekBarValues sets progress in code, which reports
                // fromUser false and stops above, so that value is not applied again. tool stays
                // null until setEditorTool runs, and until then the filter branch is skipped.
                // Example: under FILTERS, a drag to 40 calls setFilterIntensity(40) and the
                // presenter never sees it.
                if (tool == EditorTool.FILTERS) {
                    editorView.setFilterIntensity(value);
                } else {
                    presenter.applyValue(value);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        return view;
    }

    @Override
    public void changeToolbarTitle(int title) {
        ActionBarUtils.setTitle(title, getActivity());
    }

    @Override
    public void setSeekBarValues(int min, int max, int value) {
        // Progress is set after min and max, so the value is placed within the new range, not the
        // old one.
        seekBar.setMin(min);
        seekBar.setMax(max);
        seekBar.setProgress(value);
    }

    @Override
    public void setEditorTool(EditorTool editorTool) {
        // Kept so the slider listener can tell the filters tool apart, and the editor view is
        // switched to the same tool.
        tool = editorTool;
        editorView.setEditorTool(editorTool);
    }

    @Override
    public void changeToolbarSubtitle(int subtitle) {
        ActionBarUtils.setSubtitle(subtitle, getActivity());
    }

    @Override
    public void onBrightnessChanged(int brightness) {
        // Each on...Changed callback hands its value unchanged to the matching editor-view setter;
        // vignette goes to setVignetteStrength.
        editorView.setBrightness(brightness);
    }

    @Override
    public void onContrastChanged(int contrast) {
        editorView.setContrast(contrast);
    }

    @Override
    public void onSaturationChanged(int saturation) {
        editorView.setSaturation(saturation);
    }

    @Override
    public void onWarmthChanged(int warmth) {
        editorView.setWarmth(warmth);
    }

    @Override
    public void onStraightenTransformChanged(int straighten) {
        editorView.setStraighten(straighten);
    }

    @Override
    public void onVignetteChanged(int vignette) {
        editorView.setVignetteStrength(vignette);
    }
}
