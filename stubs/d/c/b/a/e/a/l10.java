/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

/**
 * The mediation adapter creator handed to the settings.
 */
public class l10 {
}
