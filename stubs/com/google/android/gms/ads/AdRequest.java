// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): it answers
// as an offline device does, and fills only after a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
