/*
 * Loads a native ad for an ad unit id and delivers it through a Callback. loadNativeAd reads the
 * stored settings and unit list. loadNativeWithFallback then builds an ad for the first enabled
 * unit, chosen by its network label, and loads it. On failure that unit is removed and the next
 * one is tried. The callback gets onSuccess with the loaded ad, or onError once no usable unit is
 * left.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdManagementStore;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import ads.Callback;
import ads.mediation.admob.AdMobNative;
import ads.mediation.base.NativeAd;
import ads.mediation.base.NativeListener;
import ads.mediation.mopub.MoPubNative;
import ads.mediation.startapp.StartAppNative;

import java.util.List;
import java.util.Map;

public class NativeManager {

    private final AdManagementStore settingsStore;

    public NativeManager(Context context) {

        this.settingsStore = new AdManagementStore(context);
    }

    private NativeAd createNative(AdUnitItem adUnitItem) {
        if (adUnitItem == null) {
            return null;
        }
        // An unknown label yields null, which ends the chain with onError rather than trying later
        // units.
        AdNetwork network = AdNetwork.fromLabel(adUnitItem.getAdNetwork());
        if (network == AdNetwork.ADMOB) {
            return AdMobNative.create(adUnitItem.getAdUnit());
        } else if (network == AdNetwork.MOPUB) {
            return MoPubNative.create(adUnitItem.getAdUnit());
        } else if (network == AdNetwork.STARTIO) {
            return StartAppNative.create();
        }
        return null;
    }


    /**
     * Returns null for disabled settings, a null or empty id, or a map that is missing or lacks
     * the id.
     */
    private AdUnitCollection findUnitCollection(AdManagement adManagement, String unitId) {
        if (!adManagement.isEnable()) {
            return null;
        }

        if (unitId == null || unitId.isEmpty()) {
            return null;
        }

        Map<String, AdUnitCollection> adUnitCollectionMap = adManagement.getAdUnitResponse();
        if (adUnitCollectionMap == null || !adUnitCollectionMap.containsKey(unitId)) {
            return null;
        }

        return adUnitCollectionMap.get(unitId);
    }

    /**
     * Returns the first enabled item in list order, or null for a null, empty or fully disabled
     * list.
     */
    private AdUnitItem firstEnabledItem(List<AdUnitItem> units) {
        if (units == null || units.isEmpty()) {
            return null;
        }
        for (AdUnitItem item : units) {
            if (item.isEnable()) {
                return item;
            }
        }
        return null;
    }

    private void loadNativeWithFallback(Activity context, List<AdUnitItem> units, Callback<NativeAd> callback) {
        AdUnitItem item = firstEnabledItem(units);
        if (item == null) {
            if (callback != null) {
                // Running out of units is reported as a NullPointerException passed to onError,
                // not thrown.
                callback.onError(new NullPointerException("Ads unit is null"));
            }
            return;
        }

        NativeAd nativeAd = createNative(item);
        if (nativeAd == null) {
            if (callback != null) {
                callback.onError(new NullPointerException("Ads unit is null"));
            }
            return;
        }

        nativeAd.load(context, new NativeListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                if (callback != null) {
                    callback.onSuccess(nativeAd);
                }
            }

            @Override
            public void onAdFailedToLoad(String message) {
                // The failed unit is dropped and the remaining list is retried with the same
                // callback.
                units.remove(item);
                loadNativeWithFallback(context, units, callback);
            }


        });

    }

    public void loadNativeAd(Activity context, String unitId, Callback<NativeAd> callback) {
        AdManagement adManagement = settingsStore.getAdManagement();
        // Here and in the two checks below the method returns without calling the callback, so
        // callers get no reply in these cases.
        if (adManagement == null || !adManagement.isEnable()) {
            return;
        }

        AdUnitCollection unitCollection = findUnitCollection(adManagement, unitId);
        if (unitCollection == null) {
            return;
        }

        List<AdUnitItem> units = unitCollection.getUnits();
        if (units == null || units.isEmpty()) {
            return;
        }
        loadNativeWithFallback(context, units, callback);
    }
}
