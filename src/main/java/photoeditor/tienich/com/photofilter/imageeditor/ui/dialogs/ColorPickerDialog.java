/*
 * Lets the user pick one colour from a six-column grid filled through ColorListPresenter and
 * reports it with a chosen alpha. onCreate binds the views and attaches a new presenter.
 * setupAdapter fills the grid and routes taps through ColorPickerDialogForwarder to onColorPicked,
 * which only stores the colour. Nothing reaches the listener until onClickApply merges that colour
 * with the current alpha.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.ButterKnife;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.ColorAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ListAdapterView;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListPresenter;

/**
 * Picks a colour from the colour list (ColorListPresenter). RGB makes the colour opaque, ARGB half
 * transparent; Apply hands it to the listener, Cancel only closes.
 */
public class ColorPickerDialog extends Dialog implements ListAdapterView {
    RecyclerView recyclerView;
    private final OnColorChosenListener listener;
    /**
     * Stays 0 until a colour is picked, so Apply without a pick reports black at the current
     * alpha.
     */
    private int color;
    private int alpha = 255;

    public ColorPickerDialog(Context context, OnColorChosenListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before content is set, so this must come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_color_picker);
        // Views are bound before the presenter is attached because setupAdapter uses recyclerView
        // and may be called from then on.
        ButterKnife.bind(this);
        new ColorListPresenter().attachView(this);
    }

    @Override
    public void setupAdapter(List<ColorItem> colorItems) {
        ColorAdapter adapter = new ColorAdapter(colorItems);
        adapter.setListener(ColorPickerDialogForwarder.forDialog(this));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recyclerView.setAdapter(adapter);
    }

    void onColorPicked(ColorItem item) {
        color = ContextCompat.getColor(getContext(), item.getColorRes());
    }

    void onClickApply() {
        // The picked colour's own alpha is dropped: picking 0xFFFF0000 after ARGB gives argb(128,
        // 255, 0, 0), which is 0x80FF0000.
        listener.onColorChosen(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        dismiss();
    }

    void onClickCancel() {
        dismiss();
    }

    void onClickRGB() {
        alpha = 255;
    }

    void onClikcARGB() {
        alpha = 128;
    }

    /**
     * Told of the colour applied (ARGB).
     */
    public interface OnColorChosenListener {
        void onColorChosen(int color);
    }
}
