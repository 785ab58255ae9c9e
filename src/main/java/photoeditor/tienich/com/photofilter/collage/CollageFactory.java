/*
 * Maps a CollageType to a new collage layout object: the switch picks one of five layout classes,
 * then calls buildLayout with a variant index before returning the object. Types with the same
 * picture count share a class and differ only by that index. TwoImageCollageLayout receives 0–1,
 * SimpleCollageLayout 0–5, GridCollageLayout 0–8 and MixedCollageLayout 0–17, each in the order
 * its cases appear. The returned object is built but not attached to any view, and the caller
 * holds it from here.
 */
package photoeditor.tienich.com.photofilter.collage;

import android.content.Context;

import photoeditor.tienich.com.photofilter.collage.a.CollageLayout;
import photoeditor.tienich.com.photofilter.collage.a.CollageLayoutBase;
import photoeditor.tienich.com.photofilter.collage.a.GridCollageLayout;
import photoeditor.tienich.com.photofilter.collage.a.MixedCollageLayout;
import photoeditor.tienich.com.photofilter.collage.a.SimpleCollageLayout;
import photoeditor.tienich.com.photofilter.collage.a.TwoImageCollageLayout;

public class CollageFactory {
    /**
     * Each call builds a fresh object, so two calls with the same type give two independent
     * layouts. A null type throws NullPointerException at the switch, as Java does for any switch
     * on a null enum.
     */
    public static CollageLayout create(Context context, CollageType type) {
        // Fallback result for any type that no case matches; it is returned without buildLayout
        // ever being called on it, unlike the result of every case below.
        CollageLayout collage = new CollageLayoutBase(context);
        // The break after each case keeps control from falling into the next case, which would
        // replace the collage again and call buildLayout on a different object.
        switch (type) {
            // A fresh instance replaces the fallback so that buildLayout(0) runs on the returned
            // collage.
            case ONEIMAGE:
                collage = new CollageLayoutBase(context);
                collage.buildLayout(0);
                break;
            // Both two-picture types share TwoImageCollageLayout: horizontal passes 0 and vertical
            // passes 1, so swapping these indices swaps the two arrangements.
            case TWOIMAGE_HORIZONTAL:
                collage = new TwoImageCollageLayout(context);
                collage.buildLayout(0);
                break;
            case TWOIMAGE_VERTICAL:
                collage = new TwoImageCollageLayout(context);
                collage.buildLayout(1);
                break;
            // The six three-picture types use SimpleCollageLayout with indices 0 through 5 in case
            // order. Each index must stay in step with the variant that class builds for it,
            // because nothing here checks the range.
            case THREEIMAGE_TWO_LEFT_VERTICAL:
                collage = new SimpleCollageLayout(context);
                collage.buildLayout(0);
                break;
            case THREEIMAGE_TWO_RIGHT_VERTICAL:
                collage = new SimpleCollageLayout(context);
                collage.buildLayout(1);
                break;
            case THREEIMAGE_TWO_TOP_HORIZONTAL:
                collage = new SimpleCollageLayout(context);
                collage.buildLayout(2);
                break;
            case THREEIMAGE_TWO_BOTTOM_HORIZONTAL:
                collage = new SimpleCollageLayout(context);
                collage.buildLayout(3);
                break;
            case THREEIMAGE_THREE_HORIZONTAL:
                collage = new SimpleCollageLayout(context);
                collage.buildLayout(4);
                break;
            case THREEIMAGE_THREE_VERTICAL:
                collage = new SimpleCollageLayout(context);
                collage.buildLayout(5);
                break;
            // The nine four-picture types go to GridCollageLayout with indices 0 to 8, in case
            // order; for example, FOURIMAGE_TWO_VERTICAL_MIDDLE, the fifth, reaches
            // buildLayout(4).
            case FOURIMAGE_TWO_DIVIDED:
                collage = new GridCollageLayout(context);
                collage.buildLayout(0);
                break;
            case FOURIMAGE_FOUR_HORIZOLTAL:
                collage = new GridCollageLayout(context);
                collage.buildLayout(1);
                break;
            case FOURIMAGE_FOUR_VERTICAL:
                collage = new GridCollageLayout(context);
                collage.buildLayout(2);
                break;
            case FOURIMAGE_TWO_HORIZONTAL_MIDDLE:
                collage = new GridCollageLayout(context);
                collage.buildLayout(3);
                break;
            case FOURIMAGE_TWO_VERTICAL_MIDDLE:
                collage = new GridCollageLayout(context);
                collage.buildLayout(4);
                break;
            case FOURIMAGE_THREE_VERTICAL_LEFT:
                collage = new GridCollageLayout(context);
                collage.buildLayout(5);
                break;
            case FOURIMAGE_THREE_VERTICAL_RIGHT:
                collage = new GridCollageLayout(context);
                collage.buildLayout(6);
                break;
            case FOURIMAGE_THREE_HORIZONTAL_BOTTOM:
                collage = new GridCollageLayout(context);
                collage.buildLayout(7);
                break;
            case FOURIMAGE_THREE_HORIZONTAL_TOP:
                collage = new GridCollageLayout(context);
                collage.buildLayout(8);
                break;
            // Eighteen five-picture types share MixedCollageLayout with indices 0 to 17 in case
            // order; FIVEIMAGE_FOUR_CROSS_TOP, the tenth, passes 9. Adding a type here means a new
            // index that this class must handle.
            case FIVEIMAGE_TWO_VERTICAL_LEFT_RIGHT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(0);
                break;
            case FIVEIMAGE_TWO_HORIZONTAL_BOTTOM_UP:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(1);
                break;
            case FIVEIMAGE_THREE_VERTICAL_RIGHT_TWO_VERTICAL_LEFT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(2);
                break;
            case FIVEIMAGE_THREE_VERTICAL_LEFT_TWO_VERTICAL_RIGHT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(3);
                break;
            case FIVEIMAGE_THREE_HORIZONTAL_TOP_TWO_HORIZONTAL_BOTTOM:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(4);
                break;
            case FIVEIMAGE_THREE_HORIZONTAL_BOTTOM_TWO_HORIZONTAL_TOP:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(5);
                break;
            case FIVEIMAGE_FOUR_CROSS_RIGHT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(6);
                break;
            case FIVEIMAGE_FOUR_CROSS_LEFT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(7);
                break;
            case FIVEIMAGE_FOUR_CROSS_BOTTOM:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(8);
                break;
            case FIVEIMAGE_FOUR_CROSS_TOP:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(9);
                break;
            case FIVEIMAGE_THREE_VERTICAL_RIGHT_TWO_HORIZONTAL_LEFT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(10);
                break;
            case FIVEIMAGE_THREE_VERTICAL_LEFT_TWO_HORIZONTAL_RIGHT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(11);
                break;
            case FIVEIMAGE_THREE_HORIZONTAL_TOP_TWO_VERTICAL_BOTTOM:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(12);
                break;
            case FIVEIMAGE_THREE_HORIZONTAL_BOTTOM_TWO_VERTICAL_TOP:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(13);
                break;
            case FIVEIMAGE_FOUR_VERTICAL_LEFT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(14);
                break;
            case FIVEIMAGE_FOUR_VERTICAL_RIGHT:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(15);
                break;
            case FIVEIMAGE_FOUR_HORIZONTAL_TOP:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(16);
                break;
            case FIVEIMAGE_FOUR_HORIZONTAL_BOTTOM:
                collage = new MixedCollageLayout(context);
                collage.buildLayout(17);
                break;
        }

        // A matched case returns a layout that has had buildLayout called exactly once.
        return collage;
    }
}
