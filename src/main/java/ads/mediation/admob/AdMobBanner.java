/*
 * Wraps a Google Mobile Ads banner of the fixed BANNER size behind the AdBanner contract. create
 * only stores the unit id. createView builds the AdView, bridges the SDK's load callbacks to the
 * AdBannerListener, starts the request and returns the view before any result arrives.
 */
package ads.mediation.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.mediation.base.AdBanner;
import ads.mediation.base.AdBannerListener;

/**
 * An AdMob banner of the standard size.
 */
public class AdMobBanner implements AdBanner {

    private final String adUnitId;

    private AdMobBanner(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static AdBanner create(String adUnitId) {
        return new AdMobBanner(adUnitId);
    }

    @Override
    public View createView(Activity activity, AdBannerListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // The listener is set before loadAd so that no load result is missed. onAdLoaded passes
        // this wrapper, not the view, and a failure passes only the error message.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded(AdMobBanner.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailedToLoad(error.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
