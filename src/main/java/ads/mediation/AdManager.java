/*
 * Entry point for ads. Static initialize always starts the AdMob SDK and starts MoPub and StartApp
 * only when their ids are set. A lazily created singleton forwards banner, interstitial and native
 * requests to one manager per format. Each manager reads the unit lists held by AdManagementStore
 * and tries the units in order. initialize is static and does not touch the singleton.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.elroren.common.data.AdManagementStore;

import ads.Callback;
import ads.AdConfig;
import ads.mediation.base.NativeAd;

public class AdManager {

    /**
     * Set by the first getInstance call and reused after that.
     */
    private static AdManager instance;
    private final InterstitialManager interstitialManager;
    private final BannerManager bannerManager;
    private final NativeManager nativeManager;
    private final AdManagementStore settingsStore;

    private AdManager(Context context) {

        this.interstitialManager = new InterstitialManager(context);
        this.settingsStore = new AdManagementStore(context);
        this.bannerManager = new BannerManager(context);
        this.nativeManager = new NativeManager(context);
    }

    /**
     * Only the first call's context is used; later calls return the cached instance and ignore
     * their context.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);

        }
        return instance;
    }

    public static void initialize(Context context, AdConfig adConfig) {

        // The completion callback only logs; nothing here waits for it before ads are requested.
        MobileAds.initialize(context, initializationStatus -> Log.d("THCommonSDK", "initialize: successful "));
        // Registers the config's test device list with AdMob before any request is built.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(adConfig.getTestDeviceIds()).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // MoPub starts only for a non-null, non-empty id; debugMode picks DEBUG logging, otherwise
        // INFO.
        if (adConfig.getMopubId() != null && !adConfig.getMopubId().isEmpty()) {
            SdkConfiguration.Builder configBuilder = new SdkConfiguration
                    .Builder(adConfig.mopubId);
            if (adConfig.debugMode) {
                configBuilder.withLogLevel(MoPubLog.LogLevel.DEBUG);
            } else {
                configBuilder.withLogLevel(MoPubLog.LogLevel.INFO);
            }


            // Initialize the MoPub SDK with the configuration
            MoPub.initializeSdk(context, configBuilder.build(), null);
        }


        if (adConfig.getStartAppId() != null && !adConfig.getStartAppId().isEmpty()) {

            // Records consent as granted, stamped with the current time, before the SDK is
            // initialized.
            StartAppSDK.setUserConsent(context,
                    "pas",
                    System.currentTimeMillis(),
                    true);

            // StartApp test ads follow the same debugMode flag as MoPub logging.
            StartAppSDK.setTestAdsEnabled(adConfig.debugMode);


            StartAppSDK.init(context, adConfig.startAppId, false);


            // Turns off StartApp's own splash and automatic interstitials, so its ads appear only
            // through the managers here.
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }
    }

    public void showBanner(Activity context, ViewGroup layout, String adUnitId) {
        bannerManager.showBanner(context, layout, adUnitId);
    }

    public void showInterstitial(Activity context, boolean isShowLoadingDialog, String adUnitId, Runnable onErrorOrClosed) {
        interstitialManager.loadAndShowInterstitial(context, isShowLoadingDialog, adUnitId, onErrorOrClosed);
    }

    public void loadNativeAd(Activity context, String adUnitId, Callback<NativeAd> callback) {
        nativeManager.loadNativeAd(context, adUnitId, callback);
    }
}
