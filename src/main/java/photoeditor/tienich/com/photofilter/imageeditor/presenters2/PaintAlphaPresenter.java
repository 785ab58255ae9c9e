/*
 * Adjusts a Paint's alpha from a percentage. The constructor takes the Paint from the "paint"
 * Parcelable in the arguments, or keeps a new default Paint, and records its alpha for later
 * reset. setTransparency and resetTransparency both update the Paint and send the view a percent
 * label.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.imageeditor.models.ParcelablePaint;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.TransparencyListener;

public class PaintAlphaPresenter extends MvpPresenter<TransparencyListener> {
    private final int originalAlpha;
    private Paint paint = new Paint();

    public PaintAlphaPresenter(Bundle args) {
        ParcelablePaint parcelablePaint = args.getParcelable("paint");
        if (parcelablePaint != null) {
            paint = parcelablePaint.getPaint();
        }
        originalAlpha = paint.getAlpha();
    }

    public void setTransparency(int percent) {
        // Maps 0–100 percent to 0–255 alpha; for example, 50 gives round(127.5) = 128.
        int calculatedAlpha = (int) Math.round(percent * 2.55);
        Log.i("TransparencyChanged", String.valueOf(calculatedAlpha));
        paint.setAlpha(calculatedAlpha);
        getViewState().setTransparency(formatPercent(percent));
    }

    public void resetTransparency() {
        paint.setAlpha(originalAlpha);
        // Converts the saved alpha back to percent; for example, 128 / 2.55 ≈ 50.2 rounds to 50
        // and is shown as "50%".
        getViewState().setTransparency(formatPercent((int) Math.round(originalAlpha / 2.55)));
    }

    private String formatPercent(int percent) {
        StringBuilder sb = new StringBuilder();
        sb.append(percent);
        sb.append("%");
        return sb.toString();
    }


    public void release() {

    }
}
