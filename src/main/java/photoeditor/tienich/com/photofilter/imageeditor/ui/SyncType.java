/*
 * Maps the integer SYNC_TYPE extra to a sync kind: codes 0 to 3 give NONE, STYLE, STICKER and
 * CATEGORY, and any other code yields null.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui;

public enum SyncType {
    NONE(0), STYLE(1),STICKER(2),CATEGORY(3);
    private final int code;
    SyncType(int code) {
        this.code = code;
    }

    /**
     * The cases are literals rather than reads of code, so changing a constructor argument also
     * needs the matching case changed.
     */
    public static SyncType fromCode(int code) {
        switch (code) {
            case 0:
                return NONE;
            case 1:
                return STYLE;
            case 2:
                return STICKER;
            case 3:
                return CATEGORY;

        }
        return null;
    }
}
