/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

import android.content.Context;

/**
 * The mediation set-up; the stand-in has no mediation.
 */
public class g10 {
    public static g10 b;

    public void a(Context context, String appId) {
    }
}
