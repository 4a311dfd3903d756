/*
 * Loads and shows a Start.io interstitial through the Interstitial contract. load creates a
 * StartAppAd for the given activity, keeps it in startAppAd and maps its receive and fail events
 * to the InterstitialListener. show then displays that stored ad and maps the hidden, displayed
 * and not-displayed events to the close listener. show depends on a prior load, and the activity
 * passed to show is not used.
 */
package ads.mediation.startapp;

import android.app.Activity;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads.mediation.base.Interstitial;
import ads.mediation.base.InterstitialCloseListener;
import ads.mediation.base.InterstitialListener;

/**
 * A Start.io interstitial, shown over the activity it was loaded with.
 */
public class StartAppInterstitial implements Interstitial {

    /**
     * Replaced on each load. It is the only state that load and show share.
     */
    private StartAppAd startAppAd;

    private StartAppInterstitial() {
    }

    public static Interstitial create() {
        return new StartAppInterstitial();
    }

    @Override
    public void load(Activity activity, InterstitialListener listener) {
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                listener.onAdLoaded(StartAppInterstitial.this);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.onAdFailedToLoad(ad.getErrorMessage());
            }
        });
    }

    @Override
    public void show(Activity activity, InterstitialCloseListener listener) {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                listener.onAdClosed();
            }

            @Override
            public void adDisplayed(Ad ad) {
                listener.onAdShown();
            }

            // Clicks are not forwarded, since the close listener has no such event.
            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                listener.onAdFailedToShow(ad.getErrorMessage());
            }
        });
    }
}
