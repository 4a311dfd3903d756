/*
 * Wraps a Start.io banner behind the AdBanner contract, with no unit id. createView returns a new
 * Banner whose receive and fail callbacks become the AdBannerListener's load outcomes. No load
 * call is made here.
 */
package ads.mediation.startapp;

import android.app.Activity;
import android.view.View;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

import ads.mediation.base.AdBanner;
import ads.mediation.base.AdBannerListener;

/**
 * A Start.io banner; it loads itself once made.
 */
public class StartAppBanner implements AdBanner {

    private StartAppBanner() {
    }

    public static AdBanner create() {
        return new StartAppBanner();
    }

    @Override
    public View createView(Activity activity, AdBannerListener listener) {
        return new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View banner) {
                listener.onAdLoaded(StartAppBanner.this);
            }

            @Override
            public void onFailedToReceiveAd(View banner) {
                // The SDK callback gives only the view, so the failure message is fixed text.
                listener.onAdFailedToLoad("Start.io banner failed to load");
            }

            @Override
            public void onImpression(View banner) {
            }

            @Override
            public void onClick(View banner) {
            }
        });
    }
}
