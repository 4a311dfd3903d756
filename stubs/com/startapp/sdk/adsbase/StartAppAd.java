// Stand-in for the Start.io SDK (com.startapp, not served on Maven Central): it answers as an
// offline device does, and fills only after a test calls StartAppSDK.setTestFill(true).
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import standin.ads.AdPlaceholder;

public class StartAppAd extends Ad {

    private static boolean splashDisabled;
    private static boolean autoInterstitialDisabled;

    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }

    public void loadAd(AdEventListener listener) {
        AdPlaceholder.deliver(() -> {
            ready = StartAppSDK.hasTestFill();
            if (ready) {
                setErrorMessage(null);
                listener.onReceiveAd(this);
            } else {
                setErrorMessage("No fill");
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    /** Shows the loaded ad over the activity it was made with; false when none is ready. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready || !(context instanceof Activity)) {
            setErrorMessage("Ad is not ready");
            AdPlaceholder.deliver(() -> listener.adNotDisplayed(this));
            return false;
        }
        ready = false;
        AdPlaceholder.showFullScreen((Activity) context, () -> listener.adDisplayed(this),
                () -> listener.adHidden(this));
        return true;
    }
}
