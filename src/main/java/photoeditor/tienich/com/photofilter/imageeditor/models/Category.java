package photoeditor.tienich.com.photofilter.imageeditor.models;

/**
 * A sticker category, as the server's allcategory lists it ({"name": ...}).
 */
public class Category {
    private String name;

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }
}
