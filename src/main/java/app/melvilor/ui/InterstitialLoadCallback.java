/*
 * Load callback that puts a loaded interstitial into the owning AdBaseActivity's interstitialAd
 * field and attaches a dismiss callback that clears the field after the ad is shown. A failed load
 * sets the field to null.
 */
package app.melvilor.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdBaseActivity owner;
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.interstitialAd = interstitialAd;
        owner.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.interstitialAd = null;
    }

    public InterstitialLoadCallback(AdBaseActivity owner) {
        this.owner = owner;
    }
}
