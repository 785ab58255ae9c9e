package photoeditor.tienich.com.photofilter.imageeditor;

import android.app.Application;
import android.content.Intent;

import com.f.a.u;

import photoeditor.tienich.com.photofilter.imageeditor.di2.DaggerEditorComponent;
import photoeditor.tienich.com.photofilter.imageeditor.di2.EditorComponent;
import photoeditor.tienich.com.photofilter.imageeditor.di.ContextModule;
import photoeditor.tienich.com.photofilter.imageeditor.ui.SyncService;

public class App extends Application {
    /**
     * Set only in onCreate(); getComponent() returns null if called before that.
     */
    private static EditorComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // ContextModule is required: build() throws IllegalStateException without it.
        component = DaggerEditorComponent.builder()
                .contextModule(new ContextModule(this)).build();


        u.a_2 builder = new u.a_2(this);
        builder.a(new com.d.a.a_2(this, (long) Integer.MAX_VALUE));
        u built = builder.a();
        u.a(built);
        built.a(true);
        // Fills the database with the categories, stickers and styles the server lists (0: all).
        startService(new Intent(this, SyncService.class).putExtra("SYNC_TYPE", 0));
    }

    public static EditorComponent getComponent() {
        return component;
    }
}
