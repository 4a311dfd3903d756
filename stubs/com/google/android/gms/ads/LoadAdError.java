// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): it answers
// as an offline device does, and fills only after a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Stand-in only: what an offline device gets. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
