/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

/**
 * A feature flag with its default value.
 */
public class cr<T> {
    public final T a;

    public cr(T a) {
        this.a = a;
    }
}
