// Stand-in for Firebase's FirebaseInstanceId (no Firebase project here).
package com.google.firebase.iid;

import java.util.UUID;

/**
 * The app instance's id. With no Firebase project the token is a random id made once per process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * The token: the same random id for the whole process.
     */
    public String getToken() {
        return token;
    }
}
