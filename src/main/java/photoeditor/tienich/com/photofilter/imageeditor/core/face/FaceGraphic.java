/*
 * Draws one detected face onto a canvas, mapping image coordinates to view coordinates with
 * per-axis scale factors set through setScale. draw reads the current face once, marks the center
 * of its box, and writes its tracking id and smiling probability. It then outlines the bounding
 * box, dots a fixed list of landmark types, and finally stretches the bitmap over an area sized
 * from two landmarks. The paints and the bitmap must be non-null before draw runs. The scale
 * should be set first, because both factors start at zero and would collapse every point onto the
 * origin.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.firebase.ml.vision.common.FirebaseVisionPoint;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceLandmark;

public class FaceGraphic {
    private Paint textPaint;
    private Paint boxPaint;
    private Paint circlePaint;
    float scaleX;
    float scaleY;
    Bitmap bitmap;
    private static int colorIndex = 0;
    private static final int COLOR_CHOICES[] = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
    };
    /**
     * Volatile; draw copies it to a local, so the null check and every later read see the same
     * object even if the field changes meanwhile.
     */
    private volatile FirebaseVisionFace face;

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    /**
     * Takes an int, so callers truncate their float coordinates first; for example x 200 with
     * scaleX 1.5 gives 300.
     */
    public float toViewX(int x) {
        return x * scaleX;
    }

    public float toViewY(int y) {
        return y * scaleY;
    }

    public void draw(Canvas canvas) {
        FirebaseVisionFace face = this.face;
        if (face == null) {
            return;
        }

        float x = toViewX((int) face.getBoundingBox().centerX());
        float y = toViewY((int) face.getBoundingBox().centerY());
        canvas.drawCircle(x, y, 10, circlePaint);
        canvas.drawText("id: " + face.getTrackingId(), x + -50, y + 50, textPaint);

        canvas.drawText("happiness: " + String.format("%.2f", face.getSmilingProbability()), x + -150, y + -50, textPaint);
        // Half the box size is truncated to an int before scaling. A 101-pixel-wide box gives 50,
        // not 50.5, and with scaleX 2 the outline then spans 200 view pixels across.
        float xOffset = toViewX((int) (face.getBoundingBox().width() / 2.0f));
        float yOffset = toViewY((int) (face.getBoundingBox().height() / 2.0f));
        canvas.drawRect(x - xOffset, y - yOffset, x + xOffset, y + yOffset, boxPaint);
        drawLandmark(canvas, face, 0);
        drawLandmark(canvas, face, 1);
        drawLandmark(canvas, face, 3);
        drawLandmark(canvas, face, 5);
        drawLandmark(canvas, face, 4);
        drawLandmark(canvas, face, 6);
        drawLandmark(canvas, face, 7);
        drawLandmark(canvas, face, 9);
        drawLandmark(canvas, face, 10);
        drawLandmark(canvas, face, 11);

        drawSticker(canvas, face, 10);
    }

    /**
     * Sizes the bitmap from the horizontal distance w between the nose and rightEye landmarks
     * (types 10 and 4). The bitmap is centered horizontally halfway between them and vertically on
     * the nose, and is 2w wide and 0.7w tall. For example, nose at view x 100 and eye at 160 give
     * w 60, center 130 and h 21, so the rect spans 70 to 190 horizontally. Nothing is drawn unless
     * both landmarks exist.
     */
    private void drawSticker(Canvas canvas, FirebaseVisionFace face, int type) {
        FirebaseVisionFaceLandmark nose = face.getLandmark(10);
        FirebaseVisionFaceLandmark rightEye = face.getLandmark(4);
        if ((nose != null) && (rightEye != null)) {
            FirebaseVisionPoint pos = nose.getPosition();
            int x = (int) pos.getX().floatValue();
            int y = (int) pos.getY().floatValue();
            float vX = toViewX(x);
            float vY = toViewY(y);
            FirebaseVisionPoint pos1 = rightEye.getPosition();
            int x1 = (int) pos1.getX().floatValue();
            int y1 = (int) pos1.getY().floatValue();
            float vX1 = toViewX(x1);
            float vY1 = toViewX(y1);
            float w = vX1 - vX;
            float centerX = vX + (w/2.0f);
            float h = w * 0.35f;
            RectF rect = new RectF(centerX - w, vY - h, centerX+w, vY+h);

            canvas.drawBitmap(bitmap, null, rect, textPaint);
            // The red dot marks the nose point; the paint is then set back to blue, which later
            // draw calls use for their text and landmark dots.
            textPaint.setColor(Color.RED);
            canvas.drawCircle(vX, vY, 10, textPaint);
            textPaint.setColor(Color.BLUE);

        }
    }

    /**
     * Skips a landmark type the face does not have, so a missing landmark leaves no dot.
     */
    private void drawLandmark(Canvas canvas, FirebaseVisionFace face, int type) {
        FirebaseVisionFaceLandmark landmark = face.getLandmark(type);

        if (landmark != null) {
            FirebaseVisionPoint pos = landmark.getPosition();
            int x = (int) pos.getX().floatValue();
            int y = (int) pos.getY().floatValue();
            canvas.drawCircle(toViewX(x), toViewY(y), 10, textPaint);
        }
    }
}
