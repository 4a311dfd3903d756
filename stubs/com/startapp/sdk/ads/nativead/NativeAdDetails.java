// Stand-in for the Start.io SDK (com.startapp, not served on Maven Central): it answers as an
// offline device does, and fills only after a test calls StartAppSDK.setTestFill(true).
package com.startapp.sdk.ads.nativead;

import android.view.View;

public class NativeAdDetails {

    private final String title;
    private View registeredView;

    NativeAdDetails(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
    }
}
