package photoeditor.tienich.com.photofilter.imageeditor.utils;

import android.graphics.Matrix;

/**
 * Reads translation, scale and rotation out of a matrix built from those three.
 */
public class MatrixUtils {

    private static float getValue(Matrix matrix, int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    public static float getTranslateX(Matrix matrix) {
        return getValue(matrix, Matrix.MTRANS_X);
    }

    public static float getTranslateY(Matrix matrix) {
        return getValue(matrix, Matrix.MTRANS_Y);
    }

    /**
     * The uniform scale, whatever the rotation.
     */
    public static float getScale(Matrix matrix) {
        float scaleX = getValue(matrix, Matrix.MSCALE_X);
        float skewY = getValue(matrix, Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * Rotation in degrees, -180..180, in the sense of Matrix.postRotate.
     */
    public static float getRotation(Matrix matrix) {
        return (float) Math.toDegrees(Math.atan2(getValue(matrix, Matrix.MSKEW_Y),
                getValue(matrix, Matrix.MSCALE_X)));
    }
}
