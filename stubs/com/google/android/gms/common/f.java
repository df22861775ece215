// Stand-in for Play services' exception that Play services are not installed, not served here.
package com.google.android.gms.common;

public class f extends Exception {

    public f(String message) {
        super(message);
    }
}
