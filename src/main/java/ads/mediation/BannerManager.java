/*
 * Fills a layout with a banner for an ad unit id, using the mediation list from AdManagementStore.
 * showBanner hides the layout when settings are missing or disabled or have no units for the id.
 * Otherwise it makes the layout visible and hands the unit list to loadBannerInto. That method
 * builds a banner for the first enabled unit, chosen by its network label, and adds its view. On
 * load failure it clears the layout, drops that unit and recurses, so units are tried in list
 * order until one loads or none remain.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdManagementStore;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import ads.mediation.admob.AdMobBanner;
import ads.mediation.base.AdBanner;
import ads.mediation.base.AdBannerListener;
import ads.mediation.mopub.MoPubBanner;
import ads.mediation.startapp.StartAppBanner;

import java.util.List;
import java.util.Map;

public class BannerManager {

    private final AdManagementStore settingsStore;

    public BannerManager(Context context) {

        this.settingsStore = new AdManagementStore(context);
    }

    private AdBanner createBanner(AdUnitItem adUnitItem) {
        if (adUnitItem == null) {
            return null;
        }
        // An unknown label yields null, and loadBannerInto then stops without trying later units.
        AdNetwork network = AdNetwork.fromLabel(adUnitItem.getAdNetwork());
        if (network == AdNetwork.ADMOB) {
            return AdMobBanner.create(adUnitItem.getAdUnit());
        } else if (network == AdNetwork.MOPUB) {
            return MoPubBanner.create(adUnitItem.getAdUnit());
        } else if (network == AdNetwork.STARTIO) {
            // StartApp banners take no ad unit id from the item.
            return StartAppBanner.create();
        }
        return null;
    }


    /**
     * Returns null when settings are disabled, the id is null or empty, or the response map is
     * missing or lacks the id.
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
     * List order is the priority: for [admob disabled, mopub enabled, startio enabled] the mopub
     * item is returned.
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

    private void loadBannerInto(Activity context, List<AdUnitItem> units, ViewGroup layout) {
        AdUnitItem item = firstEnabledItem(units);
        if (item == null) {
            return;
        }

        AdBanner banner = createBanner(item);
        if (banner == null) {
            return;
        }

        View bannerView = banner.createView(context, new AdBannerListener() {
            @Override
            public void onAdFailedToLoad(String message) {
                // The failed banner's view goes before the next one is tried.
                layout.removeAllViews();
                // With the failed item gone, the recursive call's firstEnabledItem moves to the
                // next enabled unit; once none remain it returns, leaving the layout visible but
                // empty.
                units.remove(item);
                loadBannerInto(context, units, layout);
            }

            @Override
            public void onAdLoaded(AdBanner banner) {
                // No-op
            }


        });
        // The view is added at once, before its ad has loaded.
        layout.addView(bannerView);

    }

    public void showBanner(Activity context, ViewGroup layout, String adUnitId) {
        AdManagement adManagement = settingsStore.getAdManagement();
        if (adManagement == null) {
            layout.setVisibility(View.GONE);
            return;
        }

        if (!adManagement.isEnable()) {
            layout.setVisibility(View.GONE);
            return;
        }

        AdUnitCollection unitCollection = findUnitCollection(adManagement, adUnitId);
        if (unitCollection == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        List<AdUnitItem> units = unitCollection.getUnits();
        if (units == null || units.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Made visible before any banner loads, so space is held while the chain runs.
        layout.setVisibility(View.VISIBLE);
        loadBannerInto(context, units, layout);
    }


}
