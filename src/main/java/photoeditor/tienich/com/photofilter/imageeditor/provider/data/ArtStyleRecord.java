/*
 * Mutable holder for one art style's style, title, thumbnail path and description, read through
 * the FilterModel getters and filled field by field through the setters; any field left unset
 * reads back as null.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider.data;

import photoeditor.tienich.com.photofilter.imageeditor.models.FilterModel;

public class ArtStyleRecord implements FilterModel {
    private String style;
    private String title;
    private String thumbnailPath;
    private String description;

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getThumbnailPath() {
        return thumbnailPath;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * The setters are the only way to fill a record, and SyncService.syncStyles copies each
     * downloaded item into a new record through them.
     */
    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
