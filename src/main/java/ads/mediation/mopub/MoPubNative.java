/*
 * Loads one MoPub native ad and renders it into an app layout. load creates the SDK loader with a
 * network listener that either stores the ad and reports this wrapper or passes the error code's
 * string. It then registers a static renderer bound to the ads_native layout and makes the
 * request. createView asks the stored ad for a fresh view and renders into it on each call.
 */
package ads.mediation.mopub;

import android.app.Activity;
import android.view.View;

import com.mi.music.player.mimusic.R;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import ads.mediation.base.NativeAd;
import ads.mediation.base.NativeListener;

/**
 * A MoPub native ad, rendered into R.layout.ads_native.
 */
public class MoPubNative implements NativeAd {

    private final String adUnitId;
    private com.mopub.nativeads.NativeAd loadedAd;

    private MoPubNative(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static NativeAd create(String adUnitId) {
        return new MoPubNative(adUnitId);
    }

    @Override
    public void load(Activity activity, NativeListener listener) {
        com.mopub.nativeads.MoPubNative moPubNative = new com.mopub.nativeads.MoPubNative(activity, adUnitId,
                new com.mopub.nativeads.MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(com.mopub.nativeads.NativeAd ad) {
                        loadedAd = ad;
                        listener.onAdLoaded(MoPubNative.this);
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        listener.onAdFailedToLoad(errorCode.toString());
                    }
                });
        // The renderer is registered before makeRequest. Its ViewBinder maps only the title to
        // ads_native_title, so no other asset is bound.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.ads_native).titleId(R.id.ads_native_title).build()));
        moPubNative.makeRequest();
    }

    @Override
    public View createView(Activity activity) {
        View view = loadedAd.createAdView(activity, null);
        loadedAd.renderAdView(view);
        return view;
    }
}
