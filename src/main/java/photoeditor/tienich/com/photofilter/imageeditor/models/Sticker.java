/*
 * Holds a sticker's name, server path and category, filled by Gson from JSON or built directly. It
 * passes between Android components as a Parcelable. getImage, getPath and getFilePath each return
 * url under another name.
 */
package photoeditor.tienich.com.photofilter.imageeditor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A sticker as the server's allstickers lists it ({"name", "url", "category_name"}); url is the
 * file's path on the server, which AppUtils.getFileUrl turns into its address.
 */
public class Sticker implements Parcelable {
    private String name;
    private String url;
    @SerializedName("category_name")
    private String categoryName;

    /**
     * categoryName stays null here; writeString and readString carry a null string through the
     * parcel as null.
     */
    public Sticker(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /**
     * The reads follow writeToParcel's order: name, url, categoryName. Changing the order on one
     * side alone would put values in the wrong fields.
     */
    private Sticker(Parcel in) {
        name = in.readString();
        url = in.readString();
        categoryName = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return url;
    }

    public String getPath() {
        return url;
    }

    public String getFilePath() {
        return url;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(categoryName);
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
