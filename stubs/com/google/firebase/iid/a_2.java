// Stand-in for Firebase's instance-id result, which is not served here.
package com.google.firebase.iid;

public class a_2 {

    private final String token;

    a_2(String token) {
        this.token = token;
    }

    /** The token. */
    public String a() {
        return token;
    }
}
