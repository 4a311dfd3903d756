// Stand-in for the Start.io SDK (com.startapp, not served on Maven Central): it answers as an
// offline device does, and fills only after a test calls StartAppSDK.setTestFill(true).
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {

    private int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    int getAdsNumber() {
        return adsNumber;
    }
}
