// Stand-in for Firebase's instance-id service, which is not served here: the token is made on
// this device, once a process, and handed back in a finished task.
package com.google.firebase.iid;

import android.util.Base64;

import com.google.android.gms.f.h;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private final String token;

    private FirebaseInstanceId() {
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** The instance of the default app. */
    public static synchronized FirebaseInstanceId a() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The instance id and its token. */
    public h<a_2> d() {
        return new h<a_2>(new a_2(token), null);
    }
}
