// Stand-in for Firebase's instance-id result, which comes with the instance-id service.
package com.google.firebase.iid;

/**
 * Firebase's InstanceIdResult is an interface that also has getId; this stub is a class with only
 * getToken.
 */
public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
