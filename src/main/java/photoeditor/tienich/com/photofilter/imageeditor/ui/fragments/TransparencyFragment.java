/*
 * Lets the user set a paint's transparency with a percent slider, then keep it or undo it. The
 * paint arrives as a ParcelablePaint under "paint". The presenter is built from the same
 * arguments, receives the slider's values, can put the first alpha back, and sends back the text
 * for setTransparency. Apply and Cancel both pop the back stack to return to the opener.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.ParcelablePaint;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.TransparencyListener;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.PaintAlphaPresenter;

/**
 * Transparency of the paint handed under "paint" (the overlay's): the slider sets its alpha in
 * percent. Apply keeps it, Cancel puts the first alpha back; both go back to the opener.
 */
public class TransparencyFragment extends BaseToolFragment implements TransparencyListener {
    PaintAlphaPresenter presenter;
    DiscreteSeekBar mSeekBar;
    TextView mCurrentValueTextView;
    private Unbinder unbinder;

    public static TransparencyFragment newInstance(ParcelablePaint paint) {
        TransparencyFragment fragment = new TransparencyFragment();
        Bundle args = new Bundle();
        args.putParcelable("paint", paint);
        fragment.setArguments(args);
        return fragment;
    }

    PaintAlphaPresenter createPresenter() {
        return new PaintAlphaPresenter(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transparency, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The listener passes every change, whether made by the user or by code, to the presenter.
        // It is attached before the starting progress is set below.
        mSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                presenter.setTransparency(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        ParcelablePaint paint = getArguments().getParcelable("paint");
        // The alpha, 0..255, becomes a percent, 0..100, for the slider: 255 / 2.55 = 100, and 128
        // / 2.55 ≈ 50.2, which rounds to 50.
        mSeekBar.setProgress(Math.round(paint.getPaint().getAlpha() / 2.55f));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarUtils.setTitle(R.string.transparency, getActivity());
        ActionBarUtils.setSubtitle(null, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void onClickApply() {
        // Apply leaves the alpha as the slider last set it.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void onClickCancel() {
        // Reset runs before the pop, so the first alpha is back before the opener resumes.
        presenter.resetTransparency();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void setTransparency(String transparency) {
        // The presenter supplies the text already formatted, and it is shown as given.
        mCurrentValueTextView.setText(transparency);
    }
}
