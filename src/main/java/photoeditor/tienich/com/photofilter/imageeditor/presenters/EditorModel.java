package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.EditorView;

/**
 * EditorActivity's presenter (view state EditorViewMulticast): loads the image to edit and hands
 * it to the view with startEditing (null when it cannot be read).
 */
public class EditorModel extends MvpPresenter<EditorView> {
    /** Longest side of the image loaded for editing. */
    private static final int MAX_SIDE = 2048;

    /** Reads the file at path, or uri when there is no path. */
    public void loadImage(Context context, String path, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, path, uri, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        getViewState().startEditing(decode(context, path, uri, options));
    }

    private Bitmap decode(Context context, String path, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = path != null ? new FileInputStream(path)
                : context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
