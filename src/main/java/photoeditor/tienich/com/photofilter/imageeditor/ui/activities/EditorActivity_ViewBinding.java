/*
 * Binds EditorActivity's toolbar, editor view, crop view and two frame containers to views found
 * by id under a root view, and clears them again. The constructor must run before those fields are
 * used, and unbind may run only once, because it drops target and a second call throws.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;

public class EditorActivity_ViewBinding<T extends EditorActivity> implements Unbinder{
    protected T target;

    public EditorActivity_ViewBinding(T target, View $) {
        this.target = target;
        // Each lookup is required: a missing view, or one of another type, makes Butter Knife
        // throw an error naming the field in the given text.
        target.mToolbar = Utils.findRequiredViewAsType($, R.id.toolbar_editor,
                "field 'mToolbar'", Toolbar.class);
        target.mImageEditorView = Utils.findRequiredViewAsType($, R.id.image_editor_view,
                "field 'mImageEditorView'", ImageEditorView.class);
        target.mCropView = Utils.findRequiredViewAsType($, R.id.crop_image_view,
                "field 'mCropView'", CropImageView.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType($, R.id.frame_layout_fragment_container,
                "field 'mFragmentContainer'", FrameLayout.class);
        target.mStickerContainer = Utils.findRequiredViewAsType($, R.id.frame_layout_sticker_container,
                "field 'mStickerContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check stops the bindings being
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mImageEditorView = null;
        target.mCropView = null;
        target.mFragmentContainer = null;
        target.mStickerContainer = null;

        // Dropping target releases the activity reference and arms the check above for any later
        // call.
        this.target = null;
    }
}
