/*
 * Loads and shows a MoPub interstitial through the Interstitial contract. load creates the SDK
 * interstitial for the given activity and registers one listener that covers both phases. Load
 * results go to the InterstitialListener passed to load. Shown and dismissed events go to
 * closeListener, which show stores before it calls the SDK. So load must run before show, and the
 * activity passed to show is not used.
 */
package ads.mediation.mopub;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;

import ads.mediation.base.Interstitial;
import ads.mediation.base.InterstitialCloseListener;
import ads.mediation.base.InterstitialListener;

/**
 * A MoPub interstitial. MoPub binds it to the activity it is loaded with, so show uses that one.
 */
public class MoPubInterstitial implements Interstitial {

    private final String adUnitId;
    private com.mopub.mobileads.MoPubInterstitial interstitial;
    /**
     * Set by show. The listener registered in load reads it when the ad is shown or dismissed.
     */
    private InterstitialCloseListener closeListener;

    private MoPubInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static Interstitial create(String adUnitId) {
        return new MoPubInterstitial(adUnitId);
    }

    @Override
    public void load(Activity activity, InterstitialListener listener) {
        interstitial = new com.mopub.mobileads.MoPubInterstitial(activity, adUnitId);
        interstitial.setInterstitialAdListener(new com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(com.mopub.mobileads.MoPubInterstitial ad) {
                listener.onAdLoaded(MoPubInterstitial.this);
            }

            @Override
            public void onInterstitialFailed(com.mopub.mobileads.MoPubInterstitial ad, MoPubErrorCode errorCode) {
                listener.onAdFailedToLoad(errorCode.toString());
            }

            @Override
            public void onInterstitialShown(com.mopub.mobileads.MoPubInterstitial ad) {
                closeListener.onAdShown();
            }

            @Override
            public void onInterstitialClicked(com.mopub.mobileads.MoPubInterstitial ad) {
            }

            @Override
            public void onInterstitialDismissed(com.mopub.mobileads.MoPubInterstitial ad) {
                closeListener.onAdClosed();
            }
        });
        interstitial.load();
    }

    @Override
    public void show(Activity activity, InterstitialCloseListener listener) {
        closeListener = listener;
        // A false result from the SDK becomes onAdFailedToShow, since this class has no other path
        // to that callback.
        if (!interstitial.show()) {
            listener.onAdFailedToShow("MoPub interstitial is not ready");
        }
    }
}
