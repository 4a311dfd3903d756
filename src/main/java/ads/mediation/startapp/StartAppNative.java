/*
 * Loads one Start.io native ad and shows its title as a text view registered for interaction. load
 * asks for a single ad and, on receipt, keeps the first entry of the loader's list before it
 * reports this wrapper. A failure passes the Ad's error message. createView inflates a fresh
 * TextView on each call, fills it from the stored details and registers it with them.
 */
package ads.mediation.startapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mi.music.player.mimusic.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads.mediation.base.NativeAd;
import ads.mediation.base.NativeListener;

/**
 * A Start.io native ad, shown as its title in R.layout.ads_native.
 */
public class StartAppNative implements NativeAd {

    private NativeAdDetails details;

    private StartAppNative() {
    }

    public static NativeAd create() {
        return new StartAppNative();
    }

    @Override
    public void load(Activity activity, NativeListener listener) {
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
        // setAdsNumber(1) asks for one ad, which is why only index 0 is read on receipt.
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1), new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                details = startAppNativeAd.getNativeAds().get(0);
                listener.onAdLoaded(StartAppNative.this);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.onAdFailedToLoad(ad.getErrorMessage());
            }
        });
    }

    @Override
    public View createView(Activity activity) {
        // Inflated with no parent, so any layout params on the root tag are dropped.
        TextView title = (TextView) LayoutInflater.from(activity).inflate(R.layout.ads_native, null, false);
        title.setText(details.getTitle());
        details.registerViewForInteraction(title);
        return title;
    }
}
