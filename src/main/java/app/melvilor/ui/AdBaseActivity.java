/*
 * Base activity that starts the Mobile Ads SDK and requests an interstitial in onCreate, then
 * gives subclasses a banner loader and a show-or-reload call. The public interstitialAd field is
 * shared with InterstitialLoadCallback and its dismiss callback. A finished load sets the field,
 * and a dismissed or failed show clears it, so non-null means an ad is ready to show. Subclasses
 * answer shouldShowAds to decide whether a new interstitial is requested.
 */
package app.melvilor.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

public abstract class AdBaseActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Ad is initialized
            }
        };
        // Initialize the Mobile Ads SDK once and register the listener
        MobileAds.initialize(this, initListener);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The load does not wait for the init listener; its result arrives later through
        // InterstitialLoadCallback.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", requestBuilder.build(), new InterstitialLoadCallback(this));
    }

    public void loadBannerAd() {
        final AdView adView = (AdView) findViewById(R.id.adView);
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Until the first banner loads, the view keeps whatever visibility the layout
                    // gave it.
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Each call either shows the ready ad or, if none is ready and shouldShowAds is true, requests
     * one for a later call.
     */
    public void showOrLoadInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            if(shouldShowAds()) {
                // Load a new ad
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(this));
            }
        }
    }

    public abstract boolean shouldShowAds();
}
