/*
 * Saves a bitmap to a new output file on a background thread while a loading dialog is shown, then
 * tells the user the outcome in a toast. onPreExecute shows the dialog, doInBackground calls
 * saveBitmap, and onPostExecute hands off to onSaveFinished. onSaveFinished dismisses the dialog
 * and reads savedPath to pick the message. The context must be an Activity, because the
 * constructor casts it for the dialog.
 */
package photoeditor.tienich.com.photofilter.imageeditor.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.LoadingDialog;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "SaveImageTask";
    private LoadingDialog progressDialog;
    private String savedPath;
    private Bitmap bitmap;
    private Context context;


    public SaveImageTask(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.context = context;
        // Stays empty unless the file is written and closed, so on failure the user is told the
        // image was not saved.
        savedPath = "";
        progressDialog = new LoadingDialog((Activity) context, true, "");

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return saveBitmap();
    }

    /**
     * Runs off the main thread; it always returns null, and errors are logged and leave savedPath
     * empty.
     */
    protected Void saveBitmap() {
        File imageFile = AppUtils.createOutputFile();
        if (imageFile == null) {
            Log.d(TAG, "Error creating media file, check storage permissions: ");
            return null;
        }

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            Log.d(TAG, "Bitmap la  " + bitmap);
            // Quality 100 is the highest setting. The format comes from the configured extension,
            // and valueOf needs the exact CompressFormat constant name, otherwise it throws
            // IllegalArgumentException.
            boolean written = bitmap.compress(Bitmap.CompressFormat.valueOf(AppUtils.getCompressFormat(AppConstants.imageExtension)), 100, fos);
            fos.close();
            // compress returns false when the bitmap could not be written; the stream has already
            // created the file, but savedPath stays empty.
            if (written) {
                savedPath = imageFile.getAbsolutePath();
            }
        } catch (FileNotFoundException e) {
            Log.d(TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, "Error accessing file: " + e.getMessage());
        }
        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onSaveFinished(aVoid);
    }

    protected void onSaveFinished(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
        if (savedPath.isEmpty()) {
            Toast.makeText(context, R.string.image_not_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        String desMsg = context.getResources().getString(R.string.image_saved) + savedPath;
        // Passes the saved path to AppUtils.scanMediaFile before the success toast, whose text is
        // the image_saved string followed directly by the path.
        AppUtils.scanMediaFile(context, savedPath);
        Toast.makeText(context, desMsg, Toast.LENGTH_SHORT).show();
    }


}
