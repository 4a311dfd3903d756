// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, which cannot work here: parts it needs are not
// served on Maven Central): it answers as an offline device does, and fills only after a test
// calls MoPub.setTestFill(true).
package com.mopub.common;

import android.content.Context;

import standin.ads.AdPlaceholder;

public class MoPub {

    private static boolean testFill;
    private static SdkConfiguration configuration;

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
                                     SdkInitializationListener listener) {
        configuration = sdkConfiguration;
        if (listener != null) {
            AdPlaceholder.deliver(listener::onInitializationFinished);
        }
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
