package photoeditor.tienich.com.photofilter.imageeditor.models;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hands a Paint to a screen through its arguments. Within the process the same Paint arrives;
 * through a parcel a new Paint with the same flags, colour, alpha and stroke width.
 */
public class ParcelablePaint implements Parcelable {
    private final Paint paint;

    public ParcelablePaint(Paint paint) {
        this.paint = paint;
    }

    private ParcelablePaint(Parcel in) {
        paint = new Paint(in.readInt());
        paint.setColor(in.readInt());
        paint.setAlpha(in.readInt());
        paint.setStrokeWidth(in.readFloat());
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paint.getFlags());
        dest.writeInt(paint.getColor());
        dest.writeInt(paint.getAlpha());
        dest.writeFloat(paint.getStrokeWidth());
    }

    public static final Creator<ParcelablePaint> CREATOR = new Creator<ParcelablePaint>() {
        @Override
        public ParcelablePaint createFromParcel(Parcel in) {
            return new ParcelablePaint(in);
        }

        @Override
        public ParcelablePaint[] newArray(int size) {
            return new ParcelablePaint[size];
        }
    };
}
