// Thin class of the obfuscated name the code uses for the support library's FragmentManager (28.0.0).
package android.support.v4.app;

/**
 * Carries a real FragmentManager to the pager adapter {@link p}.
 */
public class m {
    final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }
}
