// Stand-in for the tasks library's Task, as the instance-id stand-in returns it: a result that is
// already there, handed to the listener on the main thread while the activity is alive.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(final Activity activity, final OnSuccessListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Play services drops an activity-scoped listener at onStop; this stub skips only
                // once destroyed.
                if (!activity.isDestroyed()) listener.onSuccess(result);
            }
        });
        return this;
    }
}
