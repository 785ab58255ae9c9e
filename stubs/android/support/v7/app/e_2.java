// Thin class of the obfuscated name the activities use for the support library's AppCompatActivity (28.0.0).
package android.support.v7.app;

import android.support.v7.widget.Toolbar;

/**
 * AppCompatActivity with the two members the activities call by other names.
 */
public class e_2 extends AppCompatActivity {

    /**
     * Uses the toolbar as this activity's action bar (setSupportActionBar).
     */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * The support action bar (getSupportActionBar), seen through the member the code calls on it.
     */
    public Bar g() {
        return new Bar(getSupportActionBar());
    }

    /**
     * Hands the action bar call the code makes on to the real ActionBar.
     */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /**
         * Shows the home button as "up" (setDisplayHomeAsUpEnabled).
         */
        public void a(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
