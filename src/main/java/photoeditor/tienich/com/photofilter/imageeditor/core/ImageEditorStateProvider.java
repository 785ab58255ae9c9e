package photoeditor.tienich.com.photofilter.imageeditor.core;

/**
 * Every call to a() returns a new ImageEditorBroadcaster, never a shared one.
 */
public class ImageEditorStateProvider extends com.a.a.l {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new ImageEditorBroadcaster();
    }
}
