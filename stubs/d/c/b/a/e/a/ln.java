/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

/**
 * Reads the feature flags through c.
 */
public class ln {
    public static ln d = new ln();
    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(cr<T> flag) {
            return flag.a;
        }
    }
}
