// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, which cannot work here: parts it needs are not
// served on Maven Central): it answers as an offline device does, and fills only after a test
// calls MoPub.setTestFill(true).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
