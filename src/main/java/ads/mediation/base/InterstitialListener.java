/*
 * Gets an interstitial's load result: the wrapper, or a failure message.
 */
package ads.mediation.base;

public interface InterstitialListener {

    void onAdLoaded(Interstitial interstitial);

    void onAdFailedToLoad(String message);
}
