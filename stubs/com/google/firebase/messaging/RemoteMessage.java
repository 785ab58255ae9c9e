// Stand-in for Firebase's RemoteMessage (no Firebase project here).
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A push message holding its data payload.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    /**
     * The data payload, key to value.
     */
    public Map<String, String> getData() {
        return data;
    }
}
