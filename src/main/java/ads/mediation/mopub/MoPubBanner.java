/*
 * Wraps a MoPub banner view behind the AdBanner contract. createView makes the MoPubView, sets its
 * unit id, maps its loaded and failed callbacks to the AdBannerListener and starts loading before
 * it returns the view.
 */
package ads.mediation.mopub;

import android.app.Activity;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import ads.mediation.base.AdBanner;
import ads.mediation.base.AdBannerListener;

/**
 * A MoPub banner.
 */
public class MoPubBanner implements AdBanner {

    private final String adUnitId;

    private MoPubBanner(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static AdBanner create(String adUnitId) {
        return new MoPubBanner(adUnitId);
    }

    @Override
    public View createView(Activity activity, AdBannerListener listener) {
        MoPubView moPubView = new MoPubView(activity);
        moPubView.setAdUnitId(adUnitId);
        // The clicked, expanded and collapsed events are left empty because AdBannerListener
        // carries only load outcomes. A failure is passed on as the error code's string.
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                listener.onAdLoaded(MoPubBanner.this);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                listener.onAdFailedToLoad(errorCode.toString());
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }
        });
        // Loading starts only after the unit id and the listener are in place.
        moPubView.loadAd();
        return moPubView;
    }
}
