/*
 * Checks that onTokenRefresh stores the instance token, as FirebaseInstanceId returns it, in
 * default shared preferences under FIREBASE_TOKEN.
 */
package photoeditor.tienich.com.photofilter.firebase;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlohaFirebaseInstanceIDServiceTest {

    @Test
    public void aRefreshedTokenIsStored() {
        AlohaFirebaseInstanceIDService service = Robolectric.setupService(AlohaFirebaseInstanceIDService.class);
        service.onTokenRefresh();

        // With null as the default, a missing key reads as null.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                PreferenceManager.getDefaultSharedPreferences(service).getString("FIREBASE_TOKEN", null));
    }
}
