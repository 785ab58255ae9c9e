package photoeditor.tienich.com.photofilter.imageeditor.models;

import com.google.gson.annotations.SerializedName;

/**
 * An art style as the server's allstyle lists it ({"style", "title", "thumbnail_path",
 * "description"}); style is the id that upload_istyle takes.
 */
public class ArtStyleItem {
    private String style;
    private String title;
    @SerializedName("thumbnail_path")
    private String thumbnailPath;
    private String description;

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getDescription() {
        return description;
    }
}
