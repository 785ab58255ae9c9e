/*
 * Shows one image on a transparent GLSurfaceView, lets the user swap GPU filters from a horizontal
 * thumbnail strip, and saves the filtered view to a file. The activity is its own renderer: each
 * onDrawFrame reloads and rotates the image into a texture and draws it with the current
 * imageFilter. When a save was requested, the same frame's pixels are read back, flipped, cropped
 * and written out. Filter choices from the adapter are queued onto the GL thread through
 * setEffect. The image comes from the launching intent or from an ACTION_PICK result, and
 * adjustViewSize then sizes the view to the image's shape.
 */
package photoeditor.tienich.com.photofilter.extra_effect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gpu.filters.adjust.ImageFilter;
import com.effects.library.helper.FilterFactory;
import com.effects.library.helper.FilterType;
import com.mopub.common.MoPub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.adapter.EffectsAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.utils.BitmapDumper;
import photoeditor.tienich.com.photofilter.utils.AppUtils;
import photoeditor.tienich.com.photofilter.utils.FilterTypeList;
import photoeditor.tienich.com.photofilter.utils.MoPubAdManager;

public class EffectsFilterActivity extends AppCompatActivity implements GLSurfaceView.Renderer {

  private boolean startFromGallery;
  private GLSurfaceView effectsView;
  /**
   * Two texture names, deleted and regenerated on every frame; only index 0 receives the image,
   * and it is the one applyTexture draws.
   */
  private int[] textureIds = new int[2];
  private int selectedFilterId;
  private ImageFilter imageFilter;
  private boolean filterReady = false;
  private Context context;
  private Uri sourceUri;
  private MoPubAdManager adHelper;

  /**
   * Builds a fresh filter for the chosen type and hands it to setEffect, which moves the swap onto
   * the GL thread.
   */
  private EffectsAdapter.EffectListener filterListener = new EffectsAdapter.EffectListener() {
    @Override
    public void onEffectSelected(FilterType type) {
      setEffect(FilterFactory.createFilter(type));
    }
  };

  /**
   * Static, so the flag is shared by every instance of this activity in the process.
   */
  static boolean texturesGenerated;
  /**
   * The GL10 handed to the most recent onDrawFrame.
   */
  GL10 gl;
  AlertDialog savingDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.extra_effect_layout);
    adHelper = new MoPubAdManager(this);
    adHelper.loadBannerAd(R.id.adview_banner);
    adHelper.loadInterstitial();
    MoPub.onCreate(this);

    Toolbar toolbar = (Toolbar) findViewById(R.id.gallery_toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    effectsView = (GLSurfaceView) findViewById(R.id.effectsview);
    // A GLES 2.0 context, matching the GLES20 calls made in the renderer callbacks.
    effectsView.setEGLContextClientVersion(2);
    effectsView.setRenderer(this);
    // Frames are drawn only on requestRender or surface events, so filter changes and saves each
    // request a frame explicitly.
    effectsView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    effectsView.setBackgroundColor(Color.TRANSPARENT);
    // Together with the transparent holder format below, this places the surface above the window
    // so areas not covered by the image show what lies beneath.
    effectsView.setZOrderOnTop(true);
    effectsView.getHolder().setFormat(PixelFormat.TRANSPARENT);
    selectedFilterId = R.id.none;
    imageFilter = new ImageFilter();
    imageFilter.setContext(this);
    Intent intent = getIntent();
    // When true, no path extras are read; the image arrives later through onActivityResult.
    startFromGallery = intent.getBooleanExtra("IS_START_GALLERY", false);
    context = EffectsFilterActivity.this;
    initThumbnails();
    if (startFromGallery) {
      Intent pickIntent = new Intent(Intent.ACTION_PICK);
      pickIntent.setType("image/*");
      // Request code 1 is the one onActivityResult checks; a cancelled or empty pick closes the
      // activity.
      startActivityForResult(pickIntent, 1);
    } else {
      // Both IMAGE_PATH (decoded) and IMAGE_URI (queried for orientation) are required here; a
      // missing extra makes new File or Uri.parse throw NullPointerException.
      final String imagePath = intent.getStringExtra("IMAGE_PATH");
      imageFileUri = Uri.fromFile(new File(imagePath));
      sourceUri = Uri.parse(intent.getStringExtra("IMAGE_URI"));
    }
    initThumbnails();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Started with IS_START_GALLERY, there is no image until the pick returns.
    if (imageFileUri != null)
      adjustViewSize();
    MoPub.onResume(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The image picked for IS_START_GALLERY is both decoded and queried for its orientation.
    if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
      imageFileUri = data.getData();
      sourceUri = data.getData();
    } else if (requestCode == 1) {
      // Nothing was picked, so there is no image to edit.
      finish();
    }
  }

  private RecyclerView thumbnailList;

  private void initThumbnails() {
    thumbnailList = (RecyclerView) findViewById(R.id.thumbnails);
    configureThumbnailList();
  }

  /**
   * A horizontal strip starting at the first filter; setHasFixedSize tells RecyclerView that item
   * changes never resize the strip itself.
   */
  private void configureThumbnailList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    thumbnailList.setLayoutManager(layoutManager);
    thumbnailList.scrollToPosition(0);
    thumbnailList.setHasFixedSize(true);
    thumbnailList.setNestedScrollingEnabled(false);
    thumbnailList.setItemAnimator(new DefaultItemAnimator());
    setupAdapter();
  }

  private void setupAdapter() {
    EffectsAdapter adapter = new EffectsAdapter(this, FilterTypeList.filterTypes);
    thumbnailList.setAdapter(adapter);
    adapter.setEffectSelectListener(filterListener);
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    // GLSurfaceView calls this on the GL thread whenever the EGL context is created or recreated,
    // so the current filter is initialised again after a context loss.
    imageFilter.init();
  }

  private Uri imageFileUri;

  /**
   * Decodes only the bounds (inJustDecodeBounds allocates no pixels) and returns "portrait" when
   * taller than wide, e.g. 3000x4000. A square image, an undecodable path (both outputs -1) or any
   * exception yields "landscape".
   */
  private String getOrientation(Uri imageFileUri) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    String orientation = "landscape";
    try {
      BitmapFactory.decodeFile(new File(imageFileUri.getPath()).getAbsolutePath(), options);
      orientation = options.outHeight > options.outWidth ? "portrait" : "landscape";
    } catch (Exception e) {

    }
    return orientation;
  }

  int viewHeight;
  int viewWidth;
  private int imageWidth, imageHeight;

  /**
   * The free area is the screen minus the action bar, a 50dp tab, the thumbnail strip and 5dp
   * padding on each side; it is then shrunk to the image's aspect ratio and applied to
   * effectsView.
   */
  public void adjustViewSize() {
    DisplayMetrics display = new DisplayMetrics();
    this.getWindowManager().getDefaultDisplay().getMetrics(display);
    int screenHeight = display.heightPixels;
    int screenWidth = display.widthPixels;

    TypedValue typedValue = new TypedValue();
    getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
    int actionBarHeight = getResources().getDimensionPixelSize(typedValue.resourceId);

    int tabHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
    int rvHeight = getResources().getDimensionPixelSize(R.dimen.recycler_size);
    int padding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

    // For example, a 1080x1920 screen at 3x density with a 168px action bar, 150px tab, 300px
    // strip and 15px padding gives height 1920 - 648 = 1272 and width 1080 - 30 = 1050.
    int height = screenHeight - (actionBarHeight + tabHeight + rvHeight + padding + padding);
    int width = screenWidth - padding - padding;

    Bitmap bitmap = null;
    try {

      bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageFileUri);
      if (bitmap == null) // not an image that decodes: as unreadable
        return;
      imageWidth = bitmap.getWidth();
      imageHeight = bitmap.getHeight();

      String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
      // Orientation is read from sourceUri rather than imageFileUri; no row leaves it at 0
      // degrees.
      Cursor cursor = getContentResolver().query(sourceUri, orientationColumn, null, null, null);
      int orientation = 0;
      if (cursor != null && cursor.moveToFirst()) {
        orientation = cursor.getInt(cursor.getColumnIndex(orientationColumn[0]));

      }
      if (cursor != null) {
        cursor.close();
      }

      Matrix rotation = new Matrix();
      rotation.postRotate(orientation);
      getOrientation(imageFileUri);
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
      // A 90 or 270 degree rotation swaps width and height, so the fitting below uses the shape as
      // displayed.
      bitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), rotation, true);
    } catch (IOException e) {
      e.printStackTrace();
      // An unreadable image leaves the view as laid out.
      return;
    }

    // Fit the image into the free area and use its size unless it differs only slightly
    RectF viewRect = new RectF(0, 0, width, height);
    RectF imageRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    BitmapDumper.dump("mViewRect", viewRect);
    Matrix mat = new Matrix();
    mat.reset();
    // CENTER keeps the aspect ratio: a 4000x3000 image in a 1050x1272 area scales by 1050/4000 =
    // 0.2625 to 1050x787.5, truncated to 1050x787.
    mat.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.CENTER);
    mat.mapRect(imageRect);
    int fittedWidth = (int) imageRect.width();
    int fittedHeight = (int) imageRect.height();

    // In that example the height differs by 485, so it becomes 787, while the width differs by 0
    // and stays 1050; differences under 20px keep the free-area size.
    if (Math.abs(fittedHeight - height) >= 20) {
      height = fittedHeight;
    }

    if (Math.abs(fittedWidth - width) >= 20) {
      width = fittedWidth;
    }

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
    // Centres the resized view within its parent's space.
    params.gravity = Gravity.CENTER;
    effectsView.setLayoutParams(params);
    effectsView.invalidate();
  }


  /**
   * Runs on the GL thread from onDrawFrame: re-decodes the image at the imageFileUri field,
   * rotates it by its MediaStore orientation, uploads it into textureIds[0] and reports the
   * rotated size to imageFilter.
   */
  private void loadImageTexture(Uri imageFileUri) {
    GLES20.glDeleteTextures(2, textureIds, 0); // The last frame's textures; 0 is ignored
    GLES20.glGenTextures(2, textureIds, 0); // Generate texture-ID array for images
    texturesGenerated = true;
    try {

      Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.imageFileUri);
      if (bitmap == null) // not an image that decodes: nothing to show
        return;
      imageWidth = bitmap.getWidth();
      imageHeight = bitmap.getHeight();

      String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
      Cursor cursor = getContentResolver().query(sourceUri, orientationColumn, null, null, null);

      int orientation = 0;
      if (cursor != null && cursor.moveToFirst()) {
        orientation = cursor.getInt(cursor.getColumnIndex(orientationColumn[0]));

      }
      if (cursor != null) {
        cursor.close();
      }

      Matrix rotation = new Matrix();
      rotation.postRotate(orientation);
      getOrientation(imageFileUri);
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
      Bitmap rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), rotation, true);

      // Sizes come from the rotated bitmap, so a 4000x3000 photo stored at 90 degrees is reported
      // as 3000x4000.
      imageFilter.setFrameSize(rotated.getWidth(), rotated.getHeight());
      imageWidth = rotated.getWidth();
      imageHeight = rotated.getHeight();
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
      // Uploads into the texture bound on the line above, at mip level 0.
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, rotated, 0);
      // The pixels now live in the GL texture, which is why all three bitmaps are recycled only
      // after the upload.
      bitmap.recycle();
      scaled.recycle();
      rotated.recycle();
      EffectRenderer.apply();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void applyTexture(int textureId) {
    imageFilter.onDraw(textureId);
  }

  @Override
  public void onDrawFrame(GL10 gl) {

    // Each frame reloads from the current imageFileUri, which onActivityResult may have set since
    // the previous frame.
    loadImageTexture(imageFileUri);
    applyTexture(textureIds[0]);
    imageFilter.setFrameSize(imageWidth, imageHeight);
    this.gl = gl;
    // savePending is set on the UI thread and read here on the GL thread, hence volatile; the
    // capture comes after the draw so glReadPixels sees the filtered image.
    if (savePending) {
      saveBitmap(captureFrame(gl));
      // Cleared after the save so later frames, such as one from a filter change, do not save
      // again.
      savePending = false;
    }

  }

  /**
   * Called from the menu handler on the UI thread, where runOnUiThread runs the block at once, so
   * savingDialog is assigned before the save frame is requested.
   */
  public void showSavingDialog() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        builder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.save_effect_dialog, null);
        builder.setView(dialogView);
        savingDialog = builder.create();
        savingDialog.setCanceledOnTouchOutside(false);
        savingDialog.show();
        // copyFrom keeps the dialog window's other attributes while width and height both take the
        // same dimension, giving a square dialog.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(savingDialog.getWindow().getAttributes());

        int width = (int) getResources().getDimension(R.dimen.saving_dialog_width);


        params.width = width;
        params.height = width;
        savingDialog.getWindow().setAttributes(params);

      }
    });

  }

  /**
   * Runs on the GL thread: writes the bitmap at quality 100 in the format named by
   * AppConstants.compressFormat, then posts the dismissal and toast to the UI thread. Any
   * exception, including an unknown name passed to CompressFormat.valueOf, ends in the
   * image_not_saved toast instead.
   */
  private void saveBitmap(final Bitmap bitmap) {
    try {
      final File file = AppUtils.createOutputFile();
      // try-with-resources closes the stream even when compress or flush throws.
      try (FileOutputStream outputStream = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.valueOf(AppUtils.getCompressFormat(AppConstants.compressFormat)), 100, outputStream);
        outputStream.flush();
      }
      runOnUiThread(new Runnable() {
        @Override
        public void run() {

          savingDialog.dismiss();
          String text = context.getResources().getString(R.string.image_saved) + file.getAbsolutePath();
          Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
          AppUtils.scanMediaFile(context, file.getAbsolutePath());
        }
      });
    } catch (Exception e) {
      Log.e("TAG", e.toString(), e);
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          savingDialog.dismiss();
          Toast.makeText(context, R.string.image_not_saved, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }


  /**
   * Must run on the GL thread right after the draw. The RGBA bytes are copied unchanged into the
   * ARGB_8888 bitmap, whose in-memory byte order is also RGBA.
   */
  public Bitmap captureFrame(GL10 gl) {
    final int w = effectsView.getWidth();
    final int h = effectsView.getHeight();
    // One int per pixel: a 1050x787 view needs 826,350 ints, about 3.3 MB for each of the two
    // buffers.
    final int screenshotSize = w * h;

    IntBuffer srcBuffer = IntBuffer.allocate(screenshotSize);
    IntBuffer invertedBuffer = IntBuffer.allocate(screenshotSize);

    gl.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, srcBuffer);
    // GL rows start at the bottom, so flip them vertically
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        int index = y * w + x;
        // Row y moves to row h - y - 1, so with h = 787 row 0 becomes row 786 and row 786 becomes
        // row 0.
        int flippedIndex = (h - y - 1) * w + x;
        invertedBuffer.put(flippedIndex, srcBuffer.get(index));
      }
    }

    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    bmp.copyPixelsFromBuffer(invertedBuffer);
    return cropToContent(bmp);

  }

  // Crops away the border that has the same colour as the top-left pixel
  private Bitmap cropToContent(Bitmap bitmap) {


    // Minimums start at the size and maximums at 0, so the first differing pixel sets all four
    // bounds.
    int minX = bitmap.getWidth(), minY = bitmap.getHeight(), maxX = 0, maxY = 0;
    int firstPixel = bitmap.getPixel(0, 0);

    for (int x = 0; x < bitmap.getWidth(); x++) {
      for (int y = 0; y < bitmap.getHeight(); y++) {
        if (bitmap.getPixel(x, y) != firstPixel) {
          if (minY > y)
            minY = y;
          if (maxY < y)
            maxY = y;
          if (minX > x)
            minX = x;
          if (maxX < x)
            maxX = x;
        }
      }
    }
    // If differing pixels span (10,20) to (1039,766), the crop is 1030x747. If none differ, minX
    // stays at the width and maxX at 0, giving width 1 - w, which is at most 0 for any w of 1 or
    // more, so the whole bitmap is returned.
    int width = maxX - minX + 1;
    int height = maxY - minY + 1;

    if (width > 0 && height > 0) {
      return Bitmap.createBitmap(bitmap, minX, minY, width, height);
    }
    return bitmap;
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    if (imageFilter != null) {
      // Zero sizes are ignored; the stored size is what setEffect passes to a newly installed
      // filter.
      if ((width != 0) && (height != 0)) {
        viewWidth = width;
        viewHeight = height;
        imageFilter.onInputSizeChanged(width, height);
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.extra_effect_menu, menu);

    return true;
  }

  boolean isDone = false;
  private volatile boolean savePending;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.menu_cancel || item.getItemId() == android.R.id.home) {
      finish();
    } else if (item.getItemId() == R.id.menu_done) {
      showSavingDialog();
      adHelper.showInterstitial();
      savePending = true;
      effectsView.requestRender();

    }
    return true;
  }

  private void setEffect(final ImageFilter effect) {
    // Runs on the GL thread, which draws with imageFilter and holds the context that init and
    // destroy need. The new filter is installed before the old one is destroyed, so imageFilter is
    // never left pointing at a destroyed filter. Until the first onSurfaceChanged, viewWidth and
    // viewHeight are still 0.
    effectsView.queueEvent(new Runnable() {
      @Override
      public void run() {
        ImageFilter old = imageFilter;
        imageFilter = effect;
        if (old != null) {
          old.destroy();
        }
        imageFilter.setContext(EffectsFilterActivity.this);
        imageFilter.init();
        imageFilter.onInputSizeChanged(viewWidth, viewHeight);
      }
    });
    // Queued events run before the next frame is drawn, so this frame already uses the new filter.
    effectsView.requestRender();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Forwards each lifecycle step to MoPub, matching the onCreate and onResume calls above.
    MoPub.onPause(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    MoPub.onStop(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (adHelper != null)
      adHelper.destroyAds();
  }

  /**
   * Counts ACTION_UP events anywhere in the window; every seventh one (7, 14, 21…) loads another
   * interstitial.
   */
  int tapCount = 0;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_UP) {
      tapCount++;
      if (tapCount % 7 == 0) {
        adHelper.loadInterstitial();
      }
    }
    // The event is still dispatched normally; counting never consumes it.
    return super.dispatchTouchEvent(ev);
  }

}
