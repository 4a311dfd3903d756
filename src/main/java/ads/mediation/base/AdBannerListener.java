/*
 * Gets a banner's load result: the wrapper, or a failure message.
 */
package ads.mediation.base;

public interface AdBannerListener {

    void onAdLoaded(AdBanner banner);

    void onAdFailedToLoad(String message);
}
