package photoeditor.tienich.com.photofilter.imageeditor.helpers;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

/**
 * Sets the title and subtitle of the activity's support action bar. The activity must be an
 * AppCompatActivity with a support action bar.
 */
public class ActionBarUtils {

    public static void setTitle(int titleRes, Activity activity) {
        ((AppCompatActivity) activity).getSupportActionBar().setTitle(titleRes);
    }

    public static void setSubtitle(int subtitleRes, Activity activity) {
        ((AppCompatActivity) activity).getSupportActionBar().setSubtitle(subtitleRes);
    }

    /**
     * A null subtitle removes it.
     */
    public static void setSubtitle(CharSequence subtitle, Activity activity) {
        ((AppCompatActivity) activity).getSupportActionBar().setSubtitle(subtitle);
    }
}
