/*
 * Holds the Context passed at construction and lets only classes in this package read it.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import android.content.Context;

public class ContextModule {

    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return this.context;
    }
}
