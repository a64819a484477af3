/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Tells one listener the settings manager's status.
 */
public class xp implements Runnable {
    public final aq a;
    public final OnInitializationCompleteListener b;

    public xp(aq a, OnInitializationCompleteListener b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.g);
    }
}
