/*
 * Puts the fontsRecyclerView view from the given layout into FontPickerDialog's fontsList field
 * and clears it on unbind.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class FontPickerDialog_ViewBinding<T extends FontPickerDialog> implements Unbinder {
    protected T target;

    public FontPickerDialog_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if fontsRecyclerView is missing or is not a RecyclerView, naming fontsList in the
        // error.
        target.fontsList = Utils.findRequiredViewAsType(source, R.id.fontsRecyclerView, "field 'fontsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is set to null at the end, so calling unbind twice throws instead of clearing
        // twice.
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.fontsList = null;
            this.target = null;
        }
    }
}
