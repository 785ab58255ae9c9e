/*
 * Holds one category name, fixed in the constructor; with no setter it cannot change afterwards.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider.data;

public class CategoryItem {
    private String name;

    public CategoryItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
