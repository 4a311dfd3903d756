// Stand-in for the Start.io SDK (com.startapp, not served on Maven Central): it answers as an
// offline device does, and fills only after a test calls StartAppSDK.setTestFill(true).
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
