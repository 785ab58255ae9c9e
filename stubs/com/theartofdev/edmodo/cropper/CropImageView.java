// Stand-in for Android-Image-Cropper's CropImageView (no registry serves it here).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap with its crop window outlined. The crop window is the largest centred rectangle
 * of the aspect ratio inside the image, or the whole image when no ratio is set; the cropped
 * bitmap is scaled down to fit the maximum result size when one is set.
 */
public class CropImageView extends ImageView {
    private final Paint windowPaint = new Paint();
    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    private int maxWidth;
    private int maxHeight;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowPaint.setStyle(Paint.Style.STROKE);
        windowPaint.setColor(Color.WHITE);
        windowPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /**
     * Fixes the crop window's aspect ratio to aspectX:aspectY.
     */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        invalidate();
    }

    /**
     * Frees the crop window from any aspect ratio, so it covers the whole image.
     */
    public void clearAspectRatio() {
        aspectX = 0;
        aspectY = 0;
        invalidate();
    }

    /**
     * Sets the largest size of a cropped bitmap.
     */
    public void setMaxCropResultSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Rotates the image by the given degrees, clockwise for positive values.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * The pixels inside the crop window, or null when there is no image.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect window = cropWindow();
        Bitmap cropped = Bitmap.createBitmap(bitmap, window.left, window.top, window.width(), window.height());
        if (maxWidth > 0 && maxHeight > 0 && (cropped.getWidth() > maxWidth || cropped.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight());
            int width = Math.max(1, Math.round(cropped.getWidth() * scale));
            int height = Math.max(1, Math.round(cropped.getHeight() * scale));
            cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        return cropped;
    }

    /**
     * Tells the listener on the main thread, after this call returns, that the crop has finished.
     * Its caller takes the pixels from getCroppedImage, so none are cropped here.
     */
    public void getCroppedImageAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCropImageComplete(CropImageView.this, new CropResult());
            }
        });
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF window = new RectF(cropWindow());
        getImageMatrix().mapRect(window);
        window.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(window, windowPaint);
    }

    /**
     * The crop window in image pixels.
     */
    private Rect cropWindow() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX <= 0 || aspectY <= 0) {
            return new Rect(0, 0, width, height);
        }
        int windowWidth = width;
        int windowHeight = height;
        if ((long) width * aspectY > (long) height * aspectX) {
            windowWidth = Math.max(1, Math.round((float) height * aspectX / aspectY));
        } else {
            windowHeight = Math.max(1, Math.round((float) width * aspectY / aspectX));
        }
        int left = (width - windowWidth) / 2;
        int top = (height - windowHeight) / 2;
        return new Rect(left, top, left + windowWidth, top + windowHeight);
    }

    /**
     * Told when an asynchronous crop has finished.
     */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The outcome of an asynchronous crop; its listener reads nothing from it.
     */
    public static class CropResult {
    }
}
