/*
 * Loads a Google Mobile Ads interstitial and shows it through the Interstitial contract, in two
 * calls that must come in order. load requests an ad and, on success, keeps it in interstitialAd
 * before it reports this wrapper as loaded. show then attaches a full-screen callback to that
 * stored ad and displays it. The stored ad is the only state the two calls share, so show needs a
 * load that has reported onAdLoaded.
 */
package ads.mediation.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.mediation.base.Interstitial;
import ads.mediation.base.InterstitialCloseListener;
import ads.mediation.base.InterstitialListener;

/**
 * An AdMob interstitial: show only after load reported onAdLoaded.
 */
public class AdMobInterstitial implements Interstitial {

    private final String adUnitId;
    /**
     * Null until the load callback sets it. A later successful load replaces it.
     */
    private InterstitialAd interstitialAd;

    private AdMobInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static Interstitial create(String adUnitId) {
        return new AdMobInterstitial(adUnitId);
    }

    @Override
    public void load(Activity activity, InterstitialListener listener) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                listener.onAdLoaded(AdMobInterstitial.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailedToLoad(error.getMessage());
            }
        });
    }

    @Override
    public void show(Activity activity, InterstitialCloseListener listener) {
        // The callback is attached before show so that the shown, dismissed and failed-to-show
        // events all reach the close listener given to this call.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onAdFailedToShow(error.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdShown();
            }
        });
        interstitialAd.show(activity);
    }
}
