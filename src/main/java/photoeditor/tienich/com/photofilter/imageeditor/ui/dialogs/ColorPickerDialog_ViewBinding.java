/*
 * Connects ColorPickerDialog to its inflated layout. It finds the color list and four buttons in
 * the source view, stores the list in the dialog's recyclerView field, and wires the buttons to
 * onClickApply, onClickCancel, onClickRGB and onClikcARGB. unbind reverses this and works only
 * once per binding.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class ColorPickerDialog_ViewBinding<T extends ColorPickerDialog> implements Unbinder {
    private View applyButton;
    protected T target;
    private View cancelButton;
    private View rgbButton;
    private View argbButton;

    public ColorPickerDialog_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if colorRecyclerView is missing or is not a RecyclerView; the quoted text names
        // the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.colorRecyclerView, "field 'recyclerView'", RecyclerView.class);
        this.applyButton = Utils.findRequiredView(source, R.id.applyColor, "method 'onClickApply'");
        // The debounce flag is shared by all such listeners, so a second tap on any wired button
        // before the flag resets is ignored.
        this.applyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickApply();
            }
        });
        this.cancelButton = Utils.findRequiredView(source, R.id.cancelColor, "method 'onClickCancel'");
        this.cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancel();
            }
        });
        this.rgbButton = Utils.findRequiredView(source, R.id.rgbButton, "method 'onClickRGB'");
        this.rgbButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickRGB();
            }
        });
        this.argbButton = Utils.findRequiredView(source, R.id.argbButton, "method 'onClikcARGB'");
        this.argbButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClikcARGB();
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null only at the end, so a second unbind sees null and throws instead
        // of touching views that are already cleared.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.recyclerView = null;
            // Each listener is removed before the view reference is dropped, because the anonymous
            // listeners hold the dialog through the captured target.
            this.applyButton.setOnClickListener(null);
            this.applyButton = null;
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
            this.rgbButton.setOnClickListener(null);
            this.rgbButton = null;
            this.argbButton.setOnClickListener(null);
            this.argbButton = null;
            this.target = null;
        }
    }
}
