// Stand-in for the ironSource ad SDK's interstitial listener, an ad service that is not rebuilt here.
package com.ironsource.c.g;

import com.ironsource.c.d.b_2;

public interface k {
    /** Ready. */
    void c();
    /** Load failed. */
    void c(b_2 error);
    /** Opened. */
    void d();
    /** Closed. */
    void e();
    /** Clicked. */
    void g();
    /** Shown. */
    void f();
    /** Show failed. */
    void d(b_2 error);
}
