package photoeditor.tienich.com.photofilter.imageeditor.models;

/**
 * An art style as the art-effect screen shows and sends it. The thumb path and name are the
 * thumbnail path and title under the names the screen uses.
 */
public interface FilterModel {
    String getStyle();

    String getTitle();

    String getThumbnailPath();

    String getDescription();

    default String getThumbPath() {
        return getThumbnailPath();
    }

    default String getName() {
        return getTitle();
    }
}
