// Stand-in for the tasks library's success listener, as the instance-id stand-in's Task calls it.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
