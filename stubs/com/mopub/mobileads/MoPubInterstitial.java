// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, which cannot work here: parts it needs are not
// served on Maven Central): it answers as an offline device does, and fills only after a test
// calls MoPub.setTestFill(true).
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPub;

import standin.ads.AdPlaceholder;

public class MoPubInterstitial {

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.deliver(() -> {
            ready = MoPub.hasTestFill();
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    /** Shows the loaded ad; false when none is ready. */
    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        AdPlaceholder.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onInterstitialShown(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
