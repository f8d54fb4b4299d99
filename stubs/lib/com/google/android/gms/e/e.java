// Stand-in for the tasks library's success listener (scrambled com.google.android.gms.e.e);
// a(result) is onSuccess.
package com.google.android.gms.e;

public interface e<T> {
    void a(T result);
}
