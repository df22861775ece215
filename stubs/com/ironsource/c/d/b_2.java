// Stand-in for the ironSource ad SDK's error, an ad service that is not rebuilt here.
package com.ironsource.c.d;

public class b_2 {

    private final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "errorCode:" + code + ", errorMessage:" + message;
    }
}
