/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.b.k;

import android.util.Log;

/**
 * The SDK's logger.
 */
public class d_2 {
    public static void U1(String message) {
        Log.i("Ads", message);
    }

    public static void j2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void Z1(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
