// Stand-in for Play services' task, which is not served here: a finished task, with a result or
// the exception that failed it.
package com.google.android.gms.f;

public class h<T> {

    private final T result;
    private final Exception exception;

    public h(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Calls the listener with this finished task. */
    public h<T> a(c_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** Whether it succeeded. */
    public boolean b() {
        return exception == null;
    }

    /** The result. */
    public T d() {
        return result;
    }

    /** The exception that failed it. */
    public Exception e() {
        return exception;
    }
}
