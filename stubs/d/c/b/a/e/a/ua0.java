/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class ua0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
