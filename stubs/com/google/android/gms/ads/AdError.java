// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): it answers
// as an offline device does, and fills only after a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }
}
