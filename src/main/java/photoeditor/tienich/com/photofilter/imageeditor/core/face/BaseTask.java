/*
 * Identifiable task base, typed by its result, holding an atomic running flag that starts false.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.face;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTask<T> implements Identifiable {
    private final AtomicBoolean running = new AtomicBoolean(false);


}
