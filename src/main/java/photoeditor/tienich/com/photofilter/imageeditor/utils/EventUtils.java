package photoeditor.tienich.com.photofilter.imageeditor.utils;

import android.view.MotionEvent;

/**
 * Measures two-finger gestures between the first two pointers of an event.
 */
public class EventUtils {

    /**
     * Distance in pixels between the first two pointers.
     */
    public static float getPointerDistance(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float getDistance(MotionEvent event) {
        return getPointerDistance(event);
    }

    /**
     * Angle in degrees, -180..180, of the line from the first pointer to the second; with y
     * pointing down, positive angles turn clockwise from the x axis.
     */
    public static float getAngle(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /**
     * Diagonal of a width x height box.
     */
    public static float getDiagonal(int width, int height) {
        return (float) Math.sqrt((double) width * width + (double) height * height);
    }
}
