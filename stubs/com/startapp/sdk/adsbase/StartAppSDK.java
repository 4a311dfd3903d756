// Stand-in for the Start.io SDK (com.startapp, not served on Maven Central): it answers as an
// offline device does, and fills only after a test calls StartAppSDK.setTestFill(true).
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    private static boolean testFill;
    private static String appId;
    private static boolean testAdsEnabled;
    private static boolean consent;

    private StartAppSDK() {
    }

    public static void init(Context context, String applicationId, boolean returnAdsEnabled) {
        appId = applicationId;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp,
                                      boolean enabled) {
        consent = enabled;
    }

    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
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
