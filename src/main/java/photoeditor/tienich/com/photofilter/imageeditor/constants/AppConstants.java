package photoeditor.tienich.com.photofilter.imageeditor.constants;

import android.os.Environment;

/**
 * The app's shared settings and keys. Where callers use two names for one value, the second name
 * is defined from the first.
 */
public class AppConstants {
    /**
     * Page whose text names the resource server's base URL. Runs and tests point it at the local
     * stand-in with the photofilter.configUrl property.
     */
    public static String configUrl = System.getProperty("photofilter.configUrl", "http://127.0.0.1:8080/config");

    /**
     * The app's folder: the root of external storage (/sdcard on a device). Fonts are downloaded
     * into and read from its "fonts" folder.
     */
    public static String APP_FOLDER = Environment.getExternalStorageDirectory().getPath();

    /**
     * Put before the device id to name the device's output folder on the styling server.
     */
    public static final String DEVICE_ID_PREFIX = "android_";

    /**
     * Extension of saved and shared images; AppUtils.getCompressFormat turns it into a format.
     */
    public static final String imageExtension = "jpg";

    public static final String IMAGE_FORMAT = imageExtension;

    public static final String compressFormat = imageExtension;

    /**
     * Default SharedPreferences key that holds true once the stickers are unlocked.
     */
    public static final String STICKERS_REWARD = "stickers_reward";

    public static final String STICKERS_UNLOCK_KEY = STICKERS_REWARD;
}
