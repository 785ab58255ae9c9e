// Thin class of the obfuscated name the code uses for the support library's DefaultItemAnimator (28.0.0).
package android.support.v7.widget;

/**
 * DefaultItemAnimator under the name EffectsFilterActivity uses.
 */
public class aj extends DefaultItemAnimator {
}
