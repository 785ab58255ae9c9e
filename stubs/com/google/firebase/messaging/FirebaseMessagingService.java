// Stand-in for Firebase's FirebaseMessagingService (no Firebase project here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that receives push messages. No messages arrive from outside here; a test or a run hands
 * one to onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    /**
     * Called with a received message; does nothing here.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
