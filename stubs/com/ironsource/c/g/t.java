// Stand-in for the ironSource ad SDK's rewarded video listener, an ad service that is not rebuilt
// here.
package com.ironsource.c.g;

import com.ironsource.c.d.b_2;
import com.ironsource.c.f.l;

public interface t {
    /** Opened. */
    void h();
    /** Closed. */
    void i();
    /** Started. */
    void j();
    /** Availability changed. */
    void b(boolean isAvailable);
    /** Rewarded. */
    void a(l placement);
    /** Ended. */
    void k();
    /** Clicked. */
    void b(l placement);
    /** Show failed. */
    void e(b_2 error);
}
