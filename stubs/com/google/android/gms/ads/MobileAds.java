// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): it answers
// as an offline device does, and fills only after a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.ads.AdPlaceholder;

public class MobileAds {

    private static boolean testFill;
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdPlaceholder.deliver(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Stand-in only: whether loads fill (tests set it and reset it to false). */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Stand-in only: read by the stand-in's ad classes. */
    public static boolean hasTestFill() {
        return testFill;
    }
}
