/*
 * Pairs a Paint with a Path. The getters return the same objects passed to the constructor, so
 * changes made through either one are shared.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.drawing;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintPath {
    private Paint paint;
    private Path path;

    public PaintPath(Paint paint, Path path) {
        this.paint = paint;
        this.path = path;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }
}
