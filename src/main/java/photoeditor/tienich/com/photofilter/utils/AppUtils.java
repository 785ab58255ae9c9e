package photoeditor.tienich.com.photofilter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.download.ResourceDownloader;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

/**
 * The app's file, network, server-address and unlock helpers.
 */
public class AppUtils {
    /**
     * Saved images go into this folder of the public pictures folder.
     */
    private static final String PICTURES_FOLDER = "PhotoFilter";

    /**
     * Creates a new empty file, named by the time, in the app's pictures folder; null when the
     * folder or the file can't be made.
     */
    public static File createOutputFile() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                PICTURES_FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(folder, name + "." + AppConstants.imageExtension);
        try {
            // Saves within the same millisecond get a number after the time.
            for (int i = 1; !file.createNewFile(); i++) {
                file = new File(folder, name + "_" + i + "." + AppConstants.imageExtension);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The Bitmap.CompressFormat name for a file extension: PNG for "png", WEBP for "webp", else
     * JPEG.
     */
    public static String getCompressFormat(String extension) {
        switch (extension.toLowerCase(Locale.US)) {
            case "png":
                return Bitmap.CompressFormat.PNG.name();
            case "webp":
                return Bitmap.CompressFormat.WEBP.name();
            default:
                return Bitmap.CompressFormat.JPEG.name();
        }
    }

    /**
     * Asks the media scanner to add the file to the gallery.
     */
    public static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Address of a file on the resource server, for a path starting with "/".
     */
    public static String getFileUrl(String path) {
        return ResourceDownloader.baseUrl + "getfile" + path;
    }

    /**
     * The .ttf and .otf files in a folder and its subfolders, by path; empty when there are none.
     */
    public static List<FontItem> listFontFiles(String folderPath) {
        List<FontItem> fonts = new ArrayList<>();
        addFontFiles(new File(folderPath), fonts);
        return fonts;
    }

    private static void addFontFiles(File folder, List<FontItem> fonts) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                addFontFiles(file, fonts);
            } else if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                fonts.add(new FontItem(file.getPath()));
            }
        }
    }

    /**
     * The stickers unlock: true (show the rewarded video, the tool stays locked) unless the default
     * SharedPreferences hold true under key, which only a watched video writes.
     */
    public static boolean shouldShowRewardAd(Context context, String key) {
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
