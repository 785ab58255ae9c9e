// Thin name for an RxJava 1 Subscriber (served RxJava 1.3.8), under the obfuscated name rx.b_2 that the code passes on.
package rx;

/**
 * Thin name for an rx.Subscriber (served RxJava 1.3.8): the start and end actions of a
 * two-finger touch, which core/DoubleTouchAction and DoubleTouchRelease hand to ImageEditorState
 * with each event; as a Subscriber it can take events and be unsubscribed.
 */
public abstract class b_2<T> extends Subscriber<T> {
}
