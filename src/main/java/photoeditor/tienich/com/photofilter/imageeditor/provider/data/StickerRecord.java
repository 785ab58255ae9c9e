package photoeditor.tienich.com.photofilter.imageeditor.provider.data;

/**
 * Storage form of a sticker: a row of table STICKERS (sticker_path, category_name, is_new). The
 * sticker path is the file's path on the server, read also as its url and path; its name is the
 * last part of that path.
 */
public class StickerRecord {
    private String stickerPath;
    private String categoryName;
    private boolean isNew;

    public String getStickerPath() {
        return stickerPath;
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    public String getUrl() {
        return stickerPath;
    }

    public void setUrl(String url) {
        this.stickerPath = url;
    }

    public String getPath() {
        return stickerPath;
    }

    public String getName() {
        return stickerPath.substring(stickerPath.lastIndexOf('/') + 1);
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
