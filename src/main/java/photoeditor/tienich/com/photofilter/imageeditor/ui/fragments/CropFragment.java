/*
 * Runs the crop screen over the activity's crop image view. newInstance packs a type, the image
 * path, a max size and an art flag into the arguments, and onCreate caps the crop output size
 * according to that flag. The PreviewView callbacks setupImage, createTab, onCropModeChanged and
 * flipImage feed in the image, the aspect-ratio tabs, the ratio and flipped bitmaps. Rotation is
 * done directly on the crop view, while flips go through the presenter using the last bitmap
 * received. Choosing the crop action writes the cropped bitmap to a timestamped cache file and
 * hands its uri and the art flag to EditorActivity.onImageCropped.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.utils.BitmapDumper;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.PreviewPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.PreviewView;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.LoadingDialog;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class CropFragment extends MvpAppCompatFragment implements PreviewView {
    PreviewPresenter presenter;
    @BindView(R.id.tab_layout_crop)
    TabLayout mTabLayout;
    /**
     * Sent as MAXSIZE in every new instance's arguments. It is static, so it is shared by all
     * instances.
     */
    private static int maxSize = 1024;
    private Unbinder unbinder;
    private CropImageView cropImageView;
    /**
     * The last bitmap accepted by setupImage or flipImage. The flip buttons pass it to the
     * presenter, so a flip before any image arrives passes null.
     */
    private Bitmap previewBitmap;
    private LoadingDialog progressDialog;
    /**
     * Read from the FORART argument. It picks the crop output cap and is passed to the activity
     * along with the cropped image.
     */
    private boolean forArt;

    PreviewPresenter createPresenter() {
        // The presenter gets the arguments written by newInstance, including the image path and
        // max size.
        return new PreviewPresenter(getContext(), getArguments());
    }

    public static CropFragment newInstance(int type, String imagePath, boolean forArt) {

        CropFragment cropFragment = new CropFragment();
        Log.d("photo.debug", "providePreviewPresenter cropfragment " + imagePath);
        Bundle args = new Bundle();
        // Each key has to match what readers of these arguments use; onCreate reads only FORART.
        args.putInt("crop title", type);
        args.putString("IMAGE_PATH", imagePath);
        args.putInt("MAXSIZE", CropFragment.maxSize);
        args.putBoolean("FORART", forArt);
        cropFragment.setArguments(args);
        return cropFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The crop view belongs to the activity layout, so it must exist before this fragment is
        // created.
        cropImageView = (CropImageView) getActivity().findViewById(R.id.crop_image_view);

        forArt = getArguments().getBoolean("FORART", false);
        // Art crops are capped at 700 by 700 pixels, and all other crops at 1280 by 1280.
        if (forArt) {
            cropImageView.setMaxCropResultSize(700, 700);
        } else {
            cropImageView.setMaxCropResultSize(1280, 1280);
        }

        // Saved state is read here only for logging.
        if (savedInstanceState != null) {
            String pathImage = savedInstanceState.getString("IMAGE_PATH");
            if (pathImage != null) {
                Log.d("photo.debug", "getPathImage cropfragment " + pathImage);
            } else {
                Log.d("photo.debug", "getPathImage cropfragment null ");
            }
        }
        Log.d("photo.debug", "onCreate CropFragment ");
        // Needed so that onCreateOptionsMenu adds the crop action and onPrepareOptionsMenu removes
        // share and save.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_preview, container, false);
        unbinder = ButterKnife.bind(this, v);
        // A new dialog with an empty message is built for each created view.
        progressDialog = new LoadingDialog(getActivity(), true, "");

        // Only selections are forwarded to the presenter; unselect and reselect do nothing, so
        // tapping the current tab again changes nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The progress dialog is posted to the UI thread first. The presenter then gets the output
        // uri and the crop view, and applyCrop saves the crop view's cropped bitmap and hands it
        // to the activity.
        if (item.getItemId() == R.id.action_crop) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgress();
                }
            });
            presenter.cropImage(getCropOutputUri(), cropImageView);
            applyCrop(getCropOutputUri());
        }

        // The superclass result is returned even for the crop action.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_flip_horizontal)
    void onClickFlipHorizontal() {
        presenter.flipHorizontal(previewBitmap);
    }

    @OnClick(R.id.button_flip_vertical)
    void onClickFlipVertical() {
        presenter.flipVertical(previewBitmap);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's onDestroy is called on every pause, not only when the fragment is
        // destroyed.
        presenter.onDestroy();
    }

    @OnClick(R.id.button_rotate_left)
    void onClickRotateLeft() {

        // The crop view rotates itself in 90-degree steps without the presenter, and previewBitmap
        // is left unchanged.
        cropImageView.rotateImage(-90);
    }

    @OnClick(R.id.button_rotate_right)
    void onClickRotateRight() {

        cropImageView.rotateImage(90);
    }

    public Uri getCropOutputUri() {
        // Points at the same file named cropped in the cache directory on every call.
        return Uri.fromFile(new File(getActivity().getCacheDir(), "cropped"));
    }
    @Override
    public void setupImage(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, leaving the crop view and previewBitmap as they
        // were.
        if (bitmap == null) {
            return;
        }
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        previewBitmap = bitmap;
        BitmapDumper.dump("Preview Bitmap", bitmap);
    }

    @Override
    public void onCropModeChanged(String scale) {
        // scale has the form "x:y"; without both sides the crop is free
        int scaleX = 0;
        int scaleY = 0;
        // For example, "4:3" gives scaleX 4 and scaleY 3, which sets a fixed 4:3 ratio. "free" or
        // "0:1" leaves a zero and clears the ratio, and a side that is not a number makes parseInt
        // throw NumberFormatException.
        if (scale.contains(":")) {
            String[] strings = scale.split(":");
            scaleX = Integer.parseInt(strings[0]);
            scaleY = Integer.parseInt(strings[1]);
        }

        Log.d("photo.debug", "onCropModeChanged " + scaleX + " va " + scaleY);
        if (scaleX == 0 || scaleY == 0) {
            cropImageView.clearAspectRatio();
        } else
            cropImageView.setAspectRatio(scaleX, scaleY);
    }

    private Uri saveBitmapToCache(Bitmap bitmap) {
        // The file name is the current time in milliseconds, with AppConstants.IMAGE_FORMAT as its
        // extension.
        String name = String.valueOf(System.currentTimeMillis());
        File cache = new File(getActivity().getCacheDir(), name + "." + AppConstants.IMAGE_FORMAT);
        // The uri is built before writing, so it is returned whether or not the write succeeds.
        Uri filePath = Uri.fromFile(cache);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(cache);
            // The compress format is looked up from the same IMAGE_FORMAT constant, at quality
            // 100.
            bitmap.compress(Bitmap.CompressFormat.valueOf(AppUtils.getCompressFormat(AppConstants.IMAGE_FORMAT)), 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
        }
        return filePath;
    }

    public void applyCrop(Uri croppedImageUri) {
        ((EditorActivity) getActivity()).onImageCropped(saveBitmapToCache(cropImageView.getCroppedImage()), forArt);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the crop action; share and save are removed later in onPrepareOptionsMenu.
        inflater.inflate(R.menu.menu_crop, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.removeItem(R.id.action_share);
        menu.removeItem(R.id.action_save);
    }

    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void flipImage(Bitmap bitmap) {
        // Same guards as setupImage.
        if (bitmap == null) {
            return;
        }
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        // Storing the flipped result means the next flip starts from it, so successive flips build
        // on each other.
        previewBitmap = bitmap;
        cropImageView.setImageBitmap(previewBitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the tab layout and the button listeners bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void createTab(int labelRes, boolean selected) {
        // Tabs are appended in call order. selected=true also selects the new tab, which fires the
        // listener added in onCreateView if that listener is already registered.
        mTabLayout.addTab(mTabLayout.newTab().setText(labelRes), selected);
    }
}
