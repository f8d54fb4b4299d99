// Stand-in for Firebase's instance-id service, which cannot run here: it hands the app one
// device token for this install (a random id), delivered on the main thread like the real task.
package com.google.firebase.iid;

import com.google.android.gms.e.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** getInstanceId */
    public Task<a_2> d() {
        return new Task<>(new a_2(token));
    }
}
