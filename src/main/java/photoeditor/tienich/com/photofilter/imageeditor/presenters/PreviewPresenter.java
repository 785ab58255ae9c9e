/*
 * Loads the image whose path arrives in the Bundle, scales it to fit a bounding box, and hands it
 * to the view. It then adds one crop tab per ratio label, with the first tab selected. Later calls
 * drive the view: choosing a tab sets the crop mode from the tab's text, cropImage runs an
 * asynchronous crop that dismisses progress when it finishes, and the flip methods mirror a bitmap
 * and send the new copy to the view. All output goes through getViewState().
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.utils.BitmapDumper;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.PreviewView;

public class PreviewPresenter extends MvpPresenter<PreviewView> {

    /**
     * These are string resource ids in tab order. Index 0 is the tab created as selected.
     */
    private static final int[] cropLabels = {R.string.crop_original, R.string.crop_square,
            R.string.crop_3_4, R.string.crop_4_3, R.string.crop_9_16, R.string.crop_16_9};

    public PreviewPresenter(Context context, Bundle bundle) {
        Log.d("editor.debug", "PreviewActivityPresenter ");
        try {
            String sPath = bundle.getString("IMAGE_PATH");
            Uri imageUri;
            // A path starting with "/cache_files" maps to a file with the same name in the app
            // cache directory, served through FileProvider. For example, "/cache_files/a.jpg"
            // becomes cacheDir + "/a.jpg". Any other path is opened directly as a file.
            if (sPath.startsWith("/cache_files")) {
                String sFileName = sPath.substring( sPath.lastIndexOf("/") + 1 );
                String sCacheFilePath = context.getCacheDir() + "/" + sFileName;
                imageUri = FileProvider.getUriForFile(context, "photoeditor.tienich.com.photofilter", new File(sCacheFilePath));
            } else {
                imageUri = Uri.fromFile(new File(sPath));
            }

            // The full-size image is decoded first, and the scaled copy is made from it below.
            Bitmap imgBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);

            // Bounding box for the scaled preview: 700x700 for art, 1280x1280 otherwise
            int scaleWidth = 1280;
            int scaleHeight = 700;
            boolean forArt = bundle.getBoolean("FORART", false);
            if (forArt) {
                scaleWidth = 700;
            } else {
                scaleHeight = 1280;
            }
            // The smaller ratio is used so both sides fit inside the box. For a 4000x3000 image
            // that is not for art, min(1280/4000, 1280/3000) = min(0.32, 0.427) = 0.32, which
            // gives 1280x960. An image smaller than the box gets a factor above 1 and is enlarged.
            float scaleFactor = Math.min( (float) scaleWidth / imgBitmap.getWidth(), (float) scaleHeight / imgBitmap.getHeight());

            Matrix matrix = new Matrix();
            matrix.postScale(scaleFactor, scaleFactor);
            // Filtering is on, so scaled pixels are smoothed rather than picked by nearest
            // neighbor.
            Bitmap croppedBitmap = Bitmap.createBitmap(imgBitmap, 0 , 0 , imgBitmap.getWidth(), imgBitmap.getHeight(), matrix, true);

            BitmapDumper.dump("Cropped Bitmap", croppedBitmap);
            Log.d("editor.debug", "before Cropped Bitmap URI " + scaleFactor);
            getViewState().setupImage(croppedBitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
        addCropTabs();
    }

    public void onDestroy() {

    }

    private void addCropTabs() {
        for (int i = 0; i < cropLabels.length; i++) {
            // Only the first label is created as selected, so the view starts in the first crop
            // mode.
            if (i == 0) {
                getViewState().createTab(cropLabels[i], true);
            } else {
                getViewState().createTab(cropLabels[i], false);
            }
        }
    }

    public void onTabSelected(TabLayout.Tab tab) {
        // The selected tab's text ("x:y") becomes the crop ratio.
        String label = tab.getText().toString();
        getViewState().onCropModeChanged(label);
    }

    public void cropImage(Uri croppedImageUri, CropImageView cropImageView) {
        // The listener is set before the crop starts so the completion callback is in place. It
        // replaces any listener from an earlier call.
        cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                getViewState().dismissProgress();
            }
        });
        cropImageView.getCroppedImageAsync();
    }

    public void flipHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors the image left to right. Filtering is off because each pixel
        // maps exactly onto one other pixel.
        matrix.preScale(-1.0f, 1.0f);
        Bitmap flippedImageBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // The input bitmap is recycled here, so callers must not draw or reuse it after this call.
        bitmap.recycle();
        if (flippedImageBitmap != null) {
            getViewState().flipImage(flippedImageBitmap);
        }
    }

    public void flipVertical(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A scale of -1 on y turns the image upside down. As in flipHorizontal, the input bitmap
        // is recycled afterward.
        matrix.preScale(1.0f, -1.0f);
        Bitmap flippedImageBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        bitmap.recycle();
        if (flippedImageBitmap != null) {
            getViewState().flipImage(flippedImageBitmap);
        }
    }
}
