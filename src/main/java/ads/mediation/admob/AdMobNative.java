/*
 * Loads one Google Mobile Ads native ad and renders its headline into an app layout. load builds
 * an AdLoader whose native-ad callback stores the ad and reports this wrapper, while its
 * AdListener reports load failures by message. createView wraps the stored ad in a new
 * NativeAdView on each call, so it needs a completed load first.
 */
package ads.mediation.admob;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mi.music.player.mimusic.R;

import ads.mediation.base.NativeAd;
import ads.mediation.base.NativeListener;

/**
 * An AdMob native ad, shown as its headline in R.layout.ads_native inside a NativeAdView.
 */
public class AdMobNative implements NativeAd {

    private final String adUnitId;
    private com.google.android.gms.ads.nativead.NativeAd loadedAd;

    private AdMobNative(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static NativeAd create(String adUnitId) {
        return new AdMobNative(adUnitId);
    }

    @Override
    public void load(Activity activity, NativeListener listener) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    loadedAd = ad;
                    listener.onAdLoaded(AdMobNative.this);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailedToLoad(error.getMessage());
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View createView(Activity activity) {
        NativeAdView adView = new NativeAdView(activity);
        // Inflated against adView without attaching, so the layout params come from adView. The
        // root is cast to TextView, so ads_native's root must be a TextView.
        TextView headline = (TextView) LayoutInflater.from(activity).inflate(R.layout.ads_native, adView, false);
        headline.setText(loadedAd.getHeadline());
        adView.addView(headline);
        // The headline is registered before setNativeAd, so the ad is bound to a view whose
        // headline asset is already known.
        adView.setHeadlineView(headline);
        adView.setNativeAd(loadedAd);
        return adView;
    }
}
