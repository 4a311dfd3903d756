// Stand-in for the Start.io SDK (com.startapp, not served on Maven Central): it answers as an
// offline device does, and fills only after a test calls StartAppSDK.setTestFill(true).
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

import standin.ads.AdPlaceholder;

public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        AdPlaceholder.deliver(() -> {
            nativeAds.clear();
            if (!StartAppSDK.hasTestFill()) {
                setErrorMessage("No fill");
                listener.onFailedToReceiveAd(this);
                return;
            }
            for (int i = 0; i < preferences.getAdsNumber(); i++) {
                nativeAds.add(new NativeAdDetails(AdPlaceholder.LABEL));
            }
            setErrorMessage(null);
            listener.onReceiveAd(this);
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
