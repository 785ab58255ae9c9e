package photoeditor.tienich.com.photofilter.imageeditor;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The App of the tests: Robolectric creates the class named "Test" and the manifest's application
 * class in its place, where there is one. Robolectric makes an App for each test in one process,
 * while Picasso takes one singleton a process, so the one App installs is taken out and shut down
 * when its test ends.
 */
public class TestApp extends App {
    @Override
    public void onTerminate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            Picasso installed = (Picasso) singleton.get(null);
            singleton.set(null, null);
            if (installed != null) {
                installed.shutdown();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onTerminate();
    }
}
