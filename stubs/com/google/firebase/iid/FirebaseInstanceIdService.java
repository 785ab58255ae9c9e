// Stand-in for Firebase's FirebaseInstanceIdService (no Firebase project here).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service told when the instance token changes. With no Firebase here nothing refreshes the token,
 * so onTokenRefresh runs only when called directly.
 */
public class FirebaseInstanceIdService extends Service {

    /**
     * Called when the token has changed; does nothing here.
     */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
