/*
 * Checks the ad behaviour the menu screen inherits: a banner that is visible once the screen is
 * up, and an interstitial kept ready. Each showOrLoadInterstitial call either shows and clears the
 * kept interstitial or loads a new one. Each test starts from Host.start and a fully set-up
 * MainMenuActivity.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    MainMenuActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Lets the main looper run the banner and interstitial loads before any test reads them.
        Host.idle(100);
    }

    @Test
    public void aScreenShowsTheBannerAndKeepsAnInterstitial() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void theShownInterstitialIsClearedOnDismissalAndTheNextCallLoadsAnother() {
        InterstitialAd first = activity.interstitialAd;

        // The first call shows the kept interstitial, and the test expects the field to be null
        // right after, because the shown one is dismissed.
        activity.showOrLoadInterstitial();
        assertNull(activity.interstitialAd);

        activity.showOrLoadInterstitial();
        Host.idle(100);
        assertNotNull(activity.interstitialAd);
        assertNotSame(first, activity.interstitialAd);
    }

    @Test
    public void aFailedLoadLeavesNoInterstitial() {
        activity.showOrLoadInterstitial();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the load in the next call fails, so the field stays null.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        activity.showOrLoadInterstitial();
        Host.idle(100);
        assertNull(activity.interstitialAd);
    }
}
