/*
 * Starts the application by building the single editor dependency component and installing a
 * global Picasso instance with disk caching. It then starts SyncService in the background.
 */
package photoeditor.tienich.com.photofilter.imageeditor;

import android.app.Application;
import android.content.Intent;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import photoeditor.tienich.com.photofilter.imageeditor.di2.DaggerEditorComponent;
import photoeditor.tienich.com.photofilter.imageeditor.di2.EditorComponent;
import photoeditor.tienich.com.photofilter.imageeditor.di.ContextModule;
import photoeditor.tienich.com.photofilter.imageeditor.ui.SyncService;

public class App extends Application {
    private static EditorComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // getComponent returns null until this assignment runs, so anything that injects through
        // the component must run after Application.onCreate.
        component = DaggerEditorComponent.builder()
                .contextModule(new ContextModule(this)).build();


        Picasso.Builder builder = new Picasso.Builder(this);
        // Integer.MAX_VALUE is the disk cache size in bytes, which in effect leaves the OkHttp
        // image cache without a size limit.
        builder.downloader(new OkHttp3Downloader(this, Integer.MAX_VALUE));
        Picasso built = builder.build();
        // Picasso throws if a singleton already exists, so this must come before any other code
        // asks Picasso for its default instance.
        Picasso.setSingletonInstance(built);
        // Indicators draw a coloured corner marker on each loaded image to show whether it came
        // from memory, disk or network.
        built.setIndicatorsEnabled(true);
        // Fills the database with the categories, stickers and styles the server lists (0: all).
        startService(new Intent(this, SyncService.class).putExtra("SYNC_TYPE", 0));
    }

    public static EditorComponent getComponent() {
        return component;
    }
}
