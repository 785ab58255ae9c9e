package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.download.SaveImageTask;
import photoeditor.tienich.com.photofilter.imageeditor.download.ShareImageTask;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.EditorView;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.EditorModel;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.CropFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FontsFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ToolsFragment;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.utils.DownloadFontTask;
import photoeditor.tienich.com.photofilter.utils.MoPubAdManager;

/**
 * The editor screen: the image in ImageEditorView, the tools strip (ToolsFragment) in the fragment
 * container, and one tool at a time in its place; back from a tool returns to the strip, back from
 * the strip asks before leaving. Views come from EditorActivity_ViewBinding, the presenter
 * EditorModel from EditorFieldBindings through an MvpDelegate. Launched with the extra IMAGE_PATH
 * and the image's Uri as data (IMAGE_URI holds the same Uri).
 */
public class EditorActivity extends AppCompatActivity implements EditorView,
        DownloadFontTask.FontDownloadCallback {
    Toolbar mToolbar;
    ImageEditorView mImageEditorView;
    CropImageView mCropView;
    FrameLayout mFragmentContainer;
    FrameLayout mStickerContainer;
    EditorModel editorModel;

    private final MvpDelegate<EditorActivity> mvpDelegate = new MvpDelegate<>(this);
    private MoPubAdManager adManager;
    private Fragment pendingFragment;
    /** The file being edited, or the crop made for art effects. */
    private String imagePath;

    EditorModel provideEditorModel() {
        return new EditorModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mvpDelegate.onCreate(savedInstanceState);
        adManager = new MoPubAdManager(this);
        adManager.loadInterstitial();
        getSupportFragmentManager().addOnBackStackChangedListener(this::onToolChanged);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("IMAGE_PATH");
        if (savedInstanceState == null) {
            editorModel.loadImage(this, imagePath, intent.getData());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout_fragment_container, new ToolsFragment()).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mvpDelegate.onAttach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvpDelegate.onDetach();
        mvpDelegate.onDestroyView();
        if (isFinishing()) {
            mvpDelegate.onDestroy();
        }
        adManager.destroyAds();
    }

    /** The crop tool shows the crop view instead of the editor; a tool may hide the container. */
    private void onToolChanged() {
        boolean crop = getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_fragment_container) instanceof CropFragment;
        mCropView.setVisibility(crop ? View.VISIBLE : View.GONE);
        mImageEditorView.setVisibility(crop ? View.GONE : View.VISIBLE);
        mFragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The crop tool crops the picture as edited so far: it is written to the cache first, and the
     * path of its Uri (under /cache_files) is the crop's IMAGE_PATH.
     */
    public void showToolFragment(Fragment fragment) {
        if (!(fragment instanceof CropFragment)) {
            openFragment(fragment);
            return;
        }
        ShareImageTask task = new ShareImageTask(this, mImageEditorView.getEditedBitmap());
        task.setCallback(new ShareImageTask.ShareCallback() {
            @Override
            public void onSaveStart() {
            }

            @Override
            public void onSaved(Uri uri) {
                fragment.getArguments().putString("IMAGE_PATH", uri.getPath());
                openFragment(fragment);
            }
        });
        task.execute();
    }

    public void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_fragment_container, fragment).addToBackStack(null).commit();
    }

    public void setPendingFragment(Fragment fragment) {
        pendingFragment = fragment;
    }

    /** A watched video unlocks the stickers and opens the pending tool. */
    public void showRewardedVideo() {
        adManager.showRewardedVideo(() -> {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(AppConstants.STICKERS_UNLOCK_KEY, true).apply();
            showToolFragment(pendingFragment);
        });
    }

    /** Fonts downloaded (DownloadFontTask): the fonts screen, if shown, lists them. */
    @Override
    public void onDownloaded(ArrayList links) {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_fragment_container);
        if (fragment instanceof FontsFragment) {
            ((FontsFragment) fragment).onFontsDownloaded();
        }
    }

    public Uri getImageUri() {
        return Uri.fromFile(new File(imagePath));
    }

    /** A crop for art effects becomes the image sent to the server; any other one is edited. */
    public void onImageCropped(Uri uri, boolean forArt) {
        imagePath = uri.getPath();
        if (!forArt) {
            editorModel.loadImage(this, imagePath, uri);
        }
        getSupportFragmentManager().popBackStack();
    }

    public void onArtEffectRequested() {
        adManager.showInterstitial();
    }

    /** The previous art effect goes while the new one is made. */
    public void onArtEffectStarted() {
        mImageEditorView.clearArtEffect();
    }

    /** 1: the request failed, 2: no server address, 3: the result image could not be loaded. */
    public void showMessageDialog(int code) {
        int message = code == 2 ? R.string.editor_error_server
                : code == 3 ? R.string.editor_error_image : R.string.editor_error_request;
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, StaticDialogListener.create()).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            new SaveImageTask(this, mImageEditorView.getEditedBitmap()).execute();
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            ShareImageTask task = new ShareImageTask(this, mImageEditorView.getEditedBitmap());
            task.setCallback(new ShareImageTask.ShareCallback() {
                @Override
                public void onSaveStart() {
                }

                @Override
                public void onSaved(Uri uri) {
                    share(uri, "image/*");
                }
            });
            task.execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            showAlertDialog();
        }
    }

    @Override
    public void startEditing(Bitmap bitmap) {
        if (bitmap == null) {
            new AlertDialog.Builder(this).setMessage(R.string.editor_error_open).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, ActionDialogListener.create(this)).show();
            return;
        }
        mImageEditorView.setImage(bitmap);
    }

    /** Asks before leaving. */
    @Override
    public void showAlertDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.editor_exit_message)
                .setPositiveButton(android.R.string.ok, ConfirmDialogListener.create(this))
                .setNegativeButton(android.R.string.cancel, EditorExitClickListener.getInstance())
                .show();
    }

    @Override
    public void showApplicationNotExistAlertDialog(int code, String packageName) {
        new AlertDialog.Builder(this).setMessage(getString(R.string.editor_app_missing, packageName))
                .setPositiveButton(android.R.string.ok, NamedDialogListener.create(this, packageName))
                .setNegativeButton(android.R.string.cancel, EditorDismissClickListener.getInstance())
                .show();
    }

    @Override
    public void navigateBack(boolean filterSaved) {
        finish();
    }

    @Override
    public void share(Uri path, String type) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(type)
                .putExtra(Intent.EXTRA_STREAM, path).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.editor_share)));
    }

    /** OK on "cannot open the image": leave. */
    void onActionDialogClick(DialogInterface dialog, int which) {
        finish();
    }

    /** OK on "leave the editor?". */
    void onConfirmDialogClick(DialogInterface dialog, int which) {
        navigateBack(false);
    }

    /** OK on "the app is not installed": its store page. */
    void onNamedDialogClick(String packageName, DialogInterface dialog, int which) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    static void onStaticDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onExitClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
