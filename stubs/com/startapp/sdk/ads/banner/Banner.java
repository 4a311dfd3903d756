// Stand-in for the Start.io SDK (com.startapp, not served on Maven Central): it answers as an
// offline device does, and fills only after a test calls StartAppSDK.setTestFill(true).
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

import standin.ads.AdPlaceholder;

/** Loads itself once made, as the SDK's banner does, and tells the listener how it went. */
public class Banner extends FrameLayout {

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        AdPlaceholder.deliver(() -> {
            if (!StartAppSDK.hasTestFill()) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            addView(AdPlaceholder.view(getContext()), new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onReceiveAd(this);
        });
    }
}
