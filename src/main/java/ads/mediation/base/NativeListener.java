/*
 * Gets a native ad's load result: the wrapper, or a failure message.
 */
package ads.mediation.base;

public interface NativeListener {

    void onAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(String message);
}
