package photoeditor.tienich.com.photofilter.imageeditor.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import resourceserver.ResourceServer;

/**
 * A test's resource server stand-in on a free port of 127.0.0.1, with the app's config page
 * setting pointed at it; stopped, and the setting put back, after the test.
 */
public class ResourceServerRule extends ExternalResource {
    /** The stand-in's sample data. */
    public static final File SAMPLE_DATA = new File("stubs/server-data");

    private String configUrl;
    private int port;
    private ResourceServer server;

    @Override
    protected void before() {
        configUrl = AppConstants.configUrl;
    }

    @Override
    protected void after() {
        stop();
        AppConstants.configUrl = configUrl;
    }

    /** Serves the folder; again on the same port after stop. */
    public void start(File data) throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        AppConstants.configUrl = "http://127.0.0.1:" + port + "/config";
        server = ResourceServer.start(port, data);
    }

    /**
     * Serves the sample data and fills the database from it with the app's SyncService, on a
     * worker thread of its own as the service's; the callbacks it waits for arrive on the main
     * looper, run meanwhile.
     */
    public void startAndSync() throws Exception {
        start(SAMPLE_DATA);
        sync(new Intent().putExtra("SYNC_TYPE", 0));
    }

    /** Runs the intent through the app's SyncService, as startAndSync does. */
    public void sync(Intent intent) throws Exception {
        SyncService service = Robolectric.setupService(SyncService.class);
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        for (int i = 0; i < 1000 && worker.isAlive(); i++) {
            shadowOf(getMainLooper()).idle();
            worker.join(10);
        }
        assertFalse("the sync has ended", worker.isAlive());
    }

    /** The port it listens on once started. */
    public int port() {
        return port;
    }

    /** Stops listening. */
    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
