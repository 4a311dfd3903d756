// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): it answers
// as an offline device does, and fills only after a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import standin.ads.AdPlaceholder;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores the request and ad unit and checks neither was set, where the SDK throws if size or
     * unit is missing.
     */
    public void loadAd(AdRequest request) {
        AdPlaceholder.deliver(() -> {
            if (!MobileAds.hasTestFill()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(AdPlaceholder.view(getContext()), new LayoutParams(
                    Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density),
                    Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
