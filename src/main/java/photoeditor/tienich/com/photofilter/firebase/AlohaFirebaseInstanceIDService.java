/*
 * Saves the Firebase instance ID token each time it is refreshed. onTokenRefresh reads the current
 * token and stores it in the app's default shared preferences under FIREBASE_TOKEN, replacing any
 * earlier value.
 */
package photoeditor.tienich.com.photofilter.firebase;

import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class AlohaFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("AlohaIDService", "refreshedToken " + refreshedToken);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("FIREBASE_TOKEN", refreshedToken).apply();

    }
}
