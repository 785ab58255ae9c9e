/*
 * Checks three AppUtils behaviours in one Robolectric test. It checks the compress format picked
 * for an extension, that createOutputFile returns a distinct existing file on each call, and the
 * server address built by getFileUrl. getFileUrl reads the static ResourceDownloader.baseUrl,
 * which the test swaps and then restores.
 */
package photoeditor.tienich.com.photofilter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.download.ResourceDownloader;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsTest {

    @Test
    public void savesGoToNewFilesInTheFormatOfTheirExtensionAndFilesAreAskedOfTheServer() {
        // The app's own extension maps to JPEG; "PNG" and "webp" both resolve, so the lookup
        // accepts either letter case.
        assertEquals(Bitmap.CompressFormat.JPEG, format(AppConstants.imageExtension));
        assertEquals(Bitmap.CompressFormat.PNG, format("PNG"));
        assertEquals(Bitmap.CompressFormat.WEBP, format("webp"));

        // Saves in quick succession each get a new file.
        Set<File> files = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            File file = AppUtils.createOutputFile();
            assertTrue(file.isFile());
            assertTrue(file.getName().endsWith("." + AppConstants.imageExtension));
            // A HashSet drops equal Files, so a final size of 10 proves that no two of the ten
            // calls returned the same path.
            files.add(file);
        }
        assertEquals(10, files.size());

        String baseUrl = ResourceDownloader.baseUrl;
        try {
            ResourceDownloader.baseUrl = "http://127.0.0.1:8080/";
            assertEquals("http://127.0.0.1:8080/getfile/stickers/love/heart.png",
                    AppUtils.getFileUrl("/stickers/love/heart.png"));
        } finally {
            ResourceDownloader.baseUrl = baseUrl;
        }
    }

    private static Bitmap.CompressFormat format(String extension) {
        // valueOf throws IllegalArgumentException when the returned name matches no CompressFormat
        // constant, so a wrong mapping fails the test loudly.
        return Bitmap.CompressFormat.valueOf(AppUtils.getCompressFormat(extension));
    }
}
