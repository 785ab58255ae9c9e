package photoeditor.tienich.com.photofilter.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the device's images (a MediaStore bucket): its name and, in the same order, the
 * file path and the content Uri of each image.
 */
public class Album {
    private final String name;
    private final List<String> imagePaths = new ArrayList<>();
    private final List<String> imageUris = new ArrayList<>();

    public Album(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Adds one image by its file path and its content Uri. */
    public void addImage(String path, String uri) {
        imagePaths.add(path);
        imageUris.add(uri);
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public List<String> getImageUris() {
        return imageUris;
    }
}
