/*
 * Wires CropFragment to its inflated layout. The tab layout field is filled from tab_layout_crop,
 * and each of the four flip and rotate buttons gets a click listener that calls the matching
 * fragment method. The button views are kept so that unbind can remove their listeners as well as
 * null the tab field; after that the binding cannot be used again.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class CropFragment_ViewBinding<T extends CropFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach each button's listener.
     */
    private View flipHorizontalButton;
    private View flipVerticalButton;
    private View rotateLeftButton;
    private View rotateRightButton;

    /**
     * target is final because the anonymous listeners capture it. They call the fragment passed
     * in, not this.target, so they keep reaching it until unbind removes them.
     */
    public CropFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_crop, "field 'mTabLayout'", TabLayout.class);
        View view;
        // The description string appears in the exception message if this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.button_flip_horizontal, "method 'onClickFlipHorizontal'");
        flipHorizontalButton = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has posted back,
        // so a quick double tap triggers only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlipHorizontal();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_flip_vertical, "method 'onClickFlipVertical'");
        flipVerticalButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlipVertical();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_rotate_left, "method 'onClickRotateLeft'");
        rotateLeftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRotateLeft();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_rotate_right, "method 'onClickRotateRight'");
        rotateRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRotateRight();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;

        // Listeners are removed before the references are dropped, so the buttons no longer hold
        // on to the fragment.
        flipHorizontalButton.setOnClickListener(null);
        flipHorizontalButton = null;
        flipVerticalButton.setOnClickListener(null);
        flipVerticalButton = null;
        rotateLeftButton.setOnClickListener(null);
        rotateLeftButton = null;
        rotateRightButton.setOnClickListener(null);
        rotateRightButton = null;

        // Nulling target makes a second unbind throw.
        this.target = null;
    }
}
