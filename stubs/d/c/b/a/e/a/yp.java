/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The status given when initialisation is not available in this session.
 */
public class yp implements InitializationStatus {
    public final aq a;

    public yp(aq a) {
        this.a = a;
    }
}
