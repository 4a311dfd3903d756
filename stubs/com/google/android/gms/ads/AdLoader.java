// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): it answers
// as an offline device does, and fills only after a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import standin.ads.AdPlaceholder;

public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener onLoaded, AdListener adListener) {
        this.onLoaded = onLoaded;
        this.adListener = adListener;
    }

    /**
     * Ignores the request and uses no network: without test fill every load fails with no fill,
     * where the SDK would ask its servers.
     */
    public void loadAd(AdRequest request) {
        AdPlaceholder.deliver(() -> {
            if (!MobileAds.hasTestFill()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
                return;
            }
            if (onLoaded != null) {
                onLoaded.onNativeAdLoaded(new NativeAd() {
                    @Override
                    public String getHeadline() {
                        return AdPlaceholder.LABEL;
                    }
                });
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        /**
         * Both arguments are ignored here.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onLoaded, adListener);
        }
    }
}
