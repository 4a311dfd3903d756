/*
 * Holds the ad ids and flags that AdManager.initialize reads, filled in through the nested
 * builder. The builder's constructor takes the app key and seeds a list of test device ids, and
 * its with-methods set further fields. build() copies every builder field onto a fresh AdConfig
 * through the setters, so each call yields a new object. pendingId can only be set this way, since
 * its setter is private and reachable only from the nested builder.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {

    public String bannerId;
    public String interstitialId;
    public String nativeId;

    /**
     * No public setter; only build() sets this, from the builder's pendingId.
     */
    public String pendingId;

    public String adSetting;

    public String admobId;

    /**
     * Handed to the AdMob request configuration as test devices during initialization; null unless
     * set.
     */
    public List<String> testDeviceIds;

    public boolean debugMode = false;


    public String mopubId;

    public String startAppId;

    public String appKey;

    private void setPendingId(String id) {
        this.pendingId = id;
    }

    /**
     * Maps a null id to an empty string; the other getters return the field exactly as stored,
     * null included.
     */
    public String getAdmobId() {
        return admobId == null ? "" : admobId;
    }

    public String getMopubId() {
        return mopubId;
    }

    public String getStartAppId() {
        return startAppId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setAdSetting(String adSetting) {
        this.adSetting = adSetting;
    }

    public void setAdmobId(String admobId) {
        this.admobId = admobId;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setMopubId(String mopubId) {
        this.mopubId = mopubId;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setTestDeviceIds(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }


    /**
     * Each with-method returns this, so calls can be chained. interstitialId has no with-method
     * and is set through its public field, and appKey comes only from the constructor or its
     * field.
     */
    public static class AdConfigBuilder {
        public String bannerId;
        public String interstitialId;
        public String pendingId;
        public String admobId;
        public String nativeId;
        public List<String> testDeviceIds = new ArrayList<>();
        private String adSetting;
        private String mopubId;
        private String startAppId;
        public boolean debugMode = false;
        public String appKey;

        /**
         * Both fixed ids are added on every new builder, so each built config starts with them;
         * more can be added to the public list before build().
         */
        public AdConfigBuilder(String appKey) {
            this.appKey = appKey;
            testDeviceIds.add("DF9D032B6BFFE241766F3E62B3150798");
            testDeviceIds.add("3DE60368E3EAC01468CEFB194FE60AB1");

        }

        public AdConfig build() {
            AdConfig adConfig = new AdConfig();
            adConfig.setAdmobId(admobId);
            adConfig.setAppKey(appKey);
            // The builder's list is passed by reference, so later changes to it show in the built
            // config, and configs built from one builder share the same list.
            adConfig.setTestDeviceIds(testDeviceIds);
            adConfig.setDebugMode(debugMode);
            adConfig.setNativeId(nativeId);
            adConfig.setPendingId(pendingId);
            adConfig.setInterstitialId(interstitialId);
            adConfig.setAdSetting(adSetting);
            adConfig.setMopubId(mopubId);
            adConfig.setStartAppId(startAppId);
            adConfig.setBannerId(bannerId);
            return adConfig;
        }

        public AdConfigBuilder withAdSetting(String adSetting) {
            this.adSetting = adSetting;
            return this;
        }

        public AdConfigBuilder withAdmobId(String admobId) {
            this.admobId = admobId;
            return this;
        }


        public AdConfigBuilder withDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }


        public AdConfigBuilder withNativeId(String nativeId) {
            this.nativeId = nativeId;
            return this;
        }


        public AdConfigBuilder withMopubId(String mopubId) {
            this.mopubId = mopubId;
            return this;
        }


        public AdConfigBuilder withPendingId(String pendingId) {
            this.pendingId = pendingId;
            return this;
        }


        public AdConfigBuilder withStartAppId(String startAppId) {
            this.startAppId = startAppId;
            return this;
        }

        public AdConfigBuilder withBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }
    }
}
