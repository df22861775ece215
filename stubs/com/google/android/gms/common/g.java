// Stand-in for Play services' exception that Play services need a repair, not served here.
package com.google.android.gms.common;

public class g extends Exception {
}
