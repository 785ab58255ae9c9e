package photoeditor.tienich.com.photofilter.imageeditor.config;

import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;

/**
 * Folder and count shared by the emoji download.
 */
public class AppConfig {
    /**
     * Downloads go into folders under the app's folder.
     */
    public static String rootFolder = AppConstants.APP_FOLDER;

    /**
     * Number of emoji found by the last download.
     */
    public static int emojiCount;
}
