package app.melvilor.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the activity's stored ad after dismissal or a failed show. The next
 * showOrLoadInterstitial call then requests a fresh ad.
 */
public class InterstitialDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        owner.owner.interstitialAd = null;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        owner.owner.interstitialAd = null;
    }

    public InterstitialDismissCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }
}
