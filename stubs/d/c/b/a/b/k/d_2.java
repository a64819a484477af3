/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the member StringHelpers uses.
 */
package d.c.b.a.b.k;

import android.util.Log;

/**
 * The SDK's logger.
 */
public class d_2 {
    public static void Z1(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
