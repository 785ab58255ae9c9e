/*
 * Loads an image file from external storage once OpenCV is ready, runs it through a chain of
 * OpenCV photo filters and shows the result in an ImageView. Each resume initialises OpenCV: the
 * bundled library triggers the loader callback at once, or the OpenCV Manager calls it later, and
 * on success that callback runs applyEffects. The class also implements the camera-frame listener,
 * whose start and stop callbacks allocate and release the per-frame matrices, histogram settings
 * and colour tables. The options menu only records the chosen mode in the static previewMode.
 */
package photoeditor.tienich.com.photofilter.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

import photoeditor.tienich.com.photofilter.R;

public class ImageManipulationsActivity extends Activity implements CameraBridgeViewBase.CvCameraViewListener2 {
    private static final String TAG = "OCVSample::Activity";
    /**
     * Static, so a mode picked from the menu is shared by every instance and outlives the
     * activity.
     */
    public static int previewMode;
    private Mat sepiaKernel;
    private MatOfInt[] channels;
    private Mat frameMat;
    private Scalar white;
    private MatOfFloat histRange;
    private Point anchorPoint;
    private Point offsetPoint;
    private Scalar[] channelColors;
    private Scalar[] hueColors;
    /**
     * Number of histogram bins; the buffer, the bin count and the 25 hue colours below are all
     * sized to match it.
     */
    private int levelCount = 25;
    private Mat outputMat;
    private MatOfInt histSize;
    private Size size;
    private float[] floatBuffer;

    private ImageView imageView;
    private BaseLoaderCallback loaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            // Status 0 is the loader's success code; any other status goes to the base class and
            // the effects are not run.
            if (status != 0) {
                super.onManagerConnected(status);
                return;
            }
            Log.i(ImageManipulationsActivity.TAG, "OpenCV loaded successfully");
            // Runs on every successful load, and so again on every resume.
            applyEffects();
        }
    };
    private CameraBridgeViewBase cameraView;
    private static final Scalar fullRange = new Scalar(0.0d, 255.0d, 0.0d, 255.0d);

    public ImageManipulationsActivity() {
        Log.i(TAG, "Instantiated new " + getClass());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "called onCreate");
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.opencv_samsple_image_manipulations_surface_view);

        imageView = (ImageView) findViewById(R.id.imgMat);
    }

    public void applyEffects(){
        String filePath= Environment.getExternalStorageDirectory() + "/a.jpg";
        // Every step below runs on the UI thread, since applyEffects is reached from onResume or
        // the loader callback.
        Mat image = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_UNCHANGED);// with the alpha channel, if any
        // A missing or unreadable file gives an empty matrix: nothing is shown.
        if (image.empty())
            return;

        Mat gray = new Mat();
        Mat edges = new Mat();
        // The grey, blur and Canny steps build an edge map in edges, but the next call writes its
        // filtered colour image into that same matrix, so the later steps read that filtered
        // image.
        Imgproc.cvtColor(image, gray, Imgproc.COLOR_RGB2GRAY);
        Imgproc.blur(gray, edges, new Size(3.0, 3.0));
        // Thresholds 50 and 150 with a 3×3 Sobel aperture, using the L1 gradient norm because the
        // last argument is false.
        Imgproc.Canny(edges, edges, 50.0, 150.0, 3, false);
        // Recursive edge-preserving smoothing with a spatial sigma of 60 and a range sigma of 0.4.
        Photo.edgePreservingFilter(image,edges,Photo.RECURS_FILTER,60.0f,0.4f);

        Mat dstImage = new Mat();
        Photo.detailEnhance(edges,dstImage,10.0f,0.15f);
        Mat invImage = new Mat();
        Mat toonImage = new Mat();
        // Writes a grey sketch to invImage and a colour sketch to toonImage; only toonImage goes
        // on to the stylization step.
        Photo.pencilSketch(dstImage,invImage,toonImage,60.0f,0.07f,0.10f);

        Mat waterImage = new Mat();

        // Mean-shift smoothing with a spatial window radius of 7 and a colour window radius of 90;
        // its output is the image that gets displayed.
        Imgproc.pyrMeanShiftFiltering(edges, waterImage, 7.0, 90.0);

        Mat outputImage =new Mat();
        Photo.stylization(toonImage, outputImage, 60.0f,0.45f);

        // imread gives BGR; the bitmap takes RGB.
        Imgproc.cvtColor(waterImage, waterImage, Imgproc.COLOR_BGR2RGB);
        // The bitmap takes its width from waterImage.cols() and its height from rows(), so it
        // matches the matrix copied into it next.
        Bitmap bmp = Bitmap.createBitmap(waterImage.cols(), waterImage.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(waterImage, bmp);

        // The view is null if the layout has no imgMat view, in which case the bitmap is built but
        // not shown.
        if(imageView !=null)
            imageView.setImageBitmap(bmp);

    }
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.disableView();
        }
    }

    public void onResume() {
        super.onResume();
        // initDebug tries the library packaged in the app; only if that fails does the
        // asynchronous manager load start.
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("3.0.0", this, this.loaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            // Calls the callback directly with the success code, so applyEffects runs at once.
            this.loaderCallback.onManagerConnected(0);
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        Log.i(TAG, "called onCreateOptionsMenu");
        getMenuInflater().inflate(R.menu.opencv_sample_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i(TAG, "called onOptionsItemSelected; selected item: " + item);
        // Menu items map to modes 0 to 7 in the order checked; an unmatched item leaves the mode
        // as it was yet still reports the event as handled.
        if (item.getItemId() == R.id.PreviewRGBA) {
            previewMode = 0;
        } else if (item.getItemId() == R.id.PreviewHist) {
            previewMode = 1;
        } else if (item.getItemId() == R.id.PreviewCanny) {
            previewMode = 2;
        } else if (item.getItemId() == R.id.PreviewSepia) {
            previewMode = 3;
        } else if (item.getItemId() == R.id.PreviewSobel) {
            previewMode = 4;
        } else if (item.getItemId() == R.id.PreviewZoom) {
            previewMode = 5;
        } else if (item.getItemId() == R.id.PreviewPixelize) {
            previewMode = 6;
        } else if (item.getItemId() == R.id.PreviewPosterize) {
            previewMode = 7;
        }
        return true;
    }

    @Override
    public void onCameraViewStarted(int width, int height) {
        this.frameMat = new Mat();
        this.size = new Size();
        // Single-channel index lists for channels 0, 1 and 2.
        this.channels = new MatOfInt[]{new MatOfInt(0), new MatOfInt(1), new MatOfInt(2)};
        this.floatBuffer = new float[this.levelCount];
        this.histSize = new MatOfInt(this.levelCount);
        // The range [0, 256) covers every 8-bit value, so each of the 25 bins is 256 / 25 = 10.24
        // values wide.
        this.histRange = new MatOfFloat(0.0f, 256.0f);
        this.outputMat = new Mat();
        this.channelColors = new Scalar[]{new Scalar(200.0d, 0.0d, 0.0d, 255.0d), new Scalar(0.0d, 200.0d, 0.0d, 255.0d), new Scalar(0.0d, 0.0d, 200.0d, 255.0d)};
        this.hueColors = new Scalar[]{new Scalar(255.0d, 0.0d, 0.0d, 255.0d), new Scalar(255.0d, 60.0d, 0.0d, 255.0d), new Scalar(255.0d, 120.0d, 0.0d, 255.0d), new Scalar(255.0d, 180.0d, 0.0d, 255.0d), new Scalar(255.0d, 240.0d, 0.0d, 255.0d), new Scalar(215.0d, 213.0d, 0.0d, 255.0d), new Scalar(150.0d, 255.0d, 0.0d, 255.0d), new Scalar(85.0d, 255.0d, 0.0d, 255.0d), new Scalar(20.0d, 255.0d, 0.0d, 255.0d), new Scalar(0.0d, 255.0d, 30.0d, 255.0d), new Scalar(0.0d, 255.0d, 85.0d, 255.0d), new Scalar(0.0d, 255.0d, 150.0d, 255.0d), new Scalar(0.0d, 255.0d, 215.0d, 255.0d), new Scalar(0.0d, 234.0d, 255.0d, 255.0d), new Scalar(0.0d, 170.0d, 255.0d, 255.0d), new Scalar(0.0d, 120.0d, 255.0d, 255.0d), new Scalar(0.0d, 60.0d, 255.0d, 255.0d), new Scalar(0.0d, 0.0d, 255.0d, 255.0d), new Scalar(64.0d, 0.0d, 255.0d, 255.0d), new Scalar(120.0d, 0.0d, 255.0d, 255.0d), new Scalar(180.0d, 0.0d, 255.0d, 255.0d), new Scalar(255.0d, 0.0d, 255.0d, 255.0d), new Scalar(255.0d, 0.0d, 215.0d, 255.0d), new Scalar(255.0d, 0.0d, 85.0d, 255.0d), new Scalar(255.0d, 0.0d, 0.0d, 255.0d)};
        this.white = Scalar.all(255.0d);
        this.anchorPoint = new Point();
        this.offsetPoint = new Point();
        this.sepiaKernel = new Mat(4, 4, CvType.CV_32F);
        // Each of the first three rows weights the first three input channels and has 0 in the
        // fourth column.
        this.sepiaKernel.put(0, 0, 0.1889999955892563d, 0.7689999938011169d, 0.3930000066757202d, 0.0d);
        this.sepiaKernel.put(1, 0, 0.1679999977350235d, 0.6859999895095825d, 0.3490000069141388d, 0.0d);
        this.sepiaKernel.put(2, 0, 0.13099999725818634d, 0.5339999794960022d, 0.2720000147819519d, 0.0d);
        // As a colour transform, this last row copies the fourth channel through unchanged.
        this.sepiaKernel.put(3, 0, 0.0d, 0.0d, 0.0d, 1.0d);
    }

    @Override
    public void onCameraViewStopped() {
        if (this.frameMat != null) {
            this.frameMat.release();
        }
        // Cleared after release so a later stop finds null and does not release it again.
        this.frameMat = null;
    }


    double lowThreshold = 20.00;
    double highThreshold = 200.00;
}
