/*
 * Sets up a Firebase ML Vision face detector when constructed and keeps the given context. The
 * options builder sets the landmark and classification types to 2 and turns tracking on.
 * FirebaseVision's shared instance then builds the detector, which is held in a final field as the
 * only detection state this task keeps.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.face;

import android.content.Context;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;

import java.util.List;

public class FaceDetector extends BaseTask<List<FirebaseVisionFace>> {
    private final FirebaseVisionFaceDetector detector;
    private Context context;

    public FaceDetector(Context context) {
        this.context = context;
        FirebaseVisionFaceDetectorOptions options = new FirebaseVisionFaceDetectorOptions.Builder()
                .setLandmarkType(2)
                .setClassificationType(2)
                .setTrackingEnabled(true)
                .build();
        detector = FirebaseVision.getInstance().getVisionFaceDetector(options);
    }
}
