/*
 * Writes a bitmap to a temporary file in the app cache and returns a content URI for it through
 * ShareCallback. setCallback must be called before execute, because onPreExecute and deliverUri
 * call the callback without a null check. doInBackground runs saveImage off the main thread, and
 * the resulting URI, or null, reaches deliverUri on the main thread.
 */
package photoeditor.tienich.com.photofilter.imageeditor.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class ShareImageTask extends AsyncTask<Void, Void, Uri> {
    private Bitmap bitmap;
    private Context context;
    private ShareCallback callback;

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }


    public ShareImageTask(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.onSaveStart();
    }

    @Override
    protected Uri doInBackground(Void... voids) {
        return saveImage();
    }

    protected Uri saveImage() {
        Uri imageUrl = null;

        try {
            // The authority string must match a FileProvider the app declares for its cache
            // directory. If creating the temp file throws, the URI stays null and no writing is
            // attempted.
            imageUrl = FileProvider.getUriForFile(context, "photoeditor.tienich.com.photofilter", createTempFile(context));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (imageUrl != null) {
            OutputStream outputStream = null;
            try {
                outputStream = context.getContentResolver().openOutputStream(imageUrl);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // A null stream or a null or recycled bitmap skips compression but still returns the
            // URI, which then points at an empty file.
            if (outputStream != null && bitmap != null && !bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.valueOf(AppUtils.getCompressFormat(AppConstants.imageExtension)), 100, outputStream);
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return imageUrl;
    }

    @Override
    protected void onPostExecute(Uri imageUrl) {
        deliverUri(imageUrl);
    }


    protected void deliverUri(Uri uri) {
        super.onPostExecute(uri);
        Log.d("sample.dev", "uri la " + uri);
        callback.onSaved(uri);

    }

    private File createTempFile(Context context) throws IOException {
        // createTempFile inserts generated characters between the "temp" prefix and the suffix, so
        // each call makes a new file name.
        File shareFile = File.createTempFile("temp", '.' + AppConstants.imageExtension,
                context.getCacheDir());
        Log.d("sample.dev", "getTempFile " + shareFile.getAbsolutePath());
        return shareFile;
    }

    public interface ShareCallback {
        void onSaveStart();
        void onSaved(Uri uri);
    }


}
