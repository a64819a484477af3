/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

import android.content.Context;

/**
 * The SDK's feature flags; the stand-in has no flag service, so each keeps its default.
 */
public class kr {
    public static cr<Boolean> c3 = new cr<>(false);

    public static void a(Context context) {
    }
}
