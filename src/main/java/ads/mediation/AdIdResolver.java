/*
 * Contract turning a banner or interstitial unit id, or network name, into an id string.
 */
package ads.mediation;

public interface AdIdResolver {
    String resolveBannerId(String adUnitId);

    String resolveInterstitialId(String adUnitId);

    String resolveAdNetworkId(String adNetwork);
}
