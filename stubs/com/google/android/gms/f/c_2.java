// Stand-in for Play services' task-completion listener, which is not served here.
package com.google.android.gms.f;

public interface c_2<T> {
    void a(h<T> task);
}
