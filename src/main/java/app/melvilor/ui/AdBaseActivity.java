package app.melvilor.ui;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import d.c.b.a.e.a.aq;
import d.c.b.a.e.a.cr;
import d.c.b.a.e.a.g10;
import d.c.b.a.e.a.kr;
import d.c.b.a.e.a.l10;
import d.c.b.a.e.a.ln;
import d.c.b.a.e.a.ua0;
import d.c.b.a.e.a.xp;
import d.c.b.a.e.a.yp;
import d.c.b.a.e.a.zp;

/**
 * Base activity that initializes ads and preloads one interstitial. The ad is kept in
 * interstitialAd until it is dismissed or fails to show.
 */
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
        aq settingManager = aq.a();
        // The setup branch sets d_4 before any other work. A later call under this lock therefore
        // takes the first branch and only adds its listener.
        synchronized (settingManager.b) {
            if (settingManager.d_4) {
                aq.a().a_4.add(initListener);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                settingManager.d_4 = true;
                aq.a().a_4.add(initListener);
                // A RemoteException anywhere in setup is logged and swallowed. The interstitial
                // load below still runs.
                try {
                    if (g10.b == null) {
                        g10.b = new g10();
                    }
                    g10.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c_4.c1(new zp(settingManager));
                    settingManager.c_4.o0(new l10());
                    settingManager.c_4.b();
                    settingManager.c_4.j0(null, ObjectWrapper.wrap(null));
                    kr.a(this);
                    cr<Boolean> sdkFlag = kr.c3;
                    if (!ln.d.c.a(sdkFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        d.c.b.a.b.k.d_2.U1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new yp(settingManager);
                        ua0.b.post(new xp(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    d.c.b.a.b.k.d_2.j2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Preloads an interstitial on every onCreate. InterstitialLoadCallback stores the result
        // in interstitialAd.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", requestBuilder.build(), new InterstitialLoadCallback(this));
    }

    /**
     * Does nothing when the layout has no adView. The view becomes visible only after an ad loads.
     */
    public void loadBannerAd() {
        final AdView adView = (AdView) findViewById(R.id.adView);
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Shows the stored ad if one exists. The callbacks clear it after dismissal or a failed show,
     * so a later call loads again, but only when shouldShowAds returns true.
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
