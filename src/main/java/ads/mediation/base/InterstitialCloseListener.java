/*
 * Reports what happens once a loaded interstitial is asked to show.
 */
package ads.mediation.base;

public interface InterstitialCloseListener {

    void onAdFailedToShow(String message);

    void onAdShown();

    void onAdClosed();
}
