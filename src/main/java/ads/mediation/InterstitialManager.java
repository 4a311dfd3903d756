/*
 * Loads and shows a full-screen ad for an ad unit id, using the stored mediation settings plus a
 * frequency rule. loadAndShowInterstitial checks the settings and units, counts the request in
 * shouldShow and may show a blocking loading dialog. It then calls loadAndShow, which tries
 * enabled units in list order and falls back to the next one on each load failure. The caller's
 * onErrorOrClosed runs when a check fails, the request is skipped, every unit fails, showing fails
 * or the ad is closed, so the caller can always resume.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdManagementStore;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import ads.mediation.admob.AdMobInterstitial;
import ads.mediation.base.Interstitial;
import ads.mediation.base.InterstitialCloseListener;
import ads.mediation.base.InterstitialListener;
import ads.mediation.mopub.MoPubInterstitial;
import ads.mediation.startapp.StartAppInterstitial;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterstitialManager {

    private final AdManagementStore settingsStore;
    /**
     * Per-unit-id request counts, kept in memory only; a new InterstitialManager starts them from
     * zero.
     */
    private final Map<String, Integer> requestCounts = new HashMap<>();


    public InterstitialManager(Context context) {
        this.settingsStore = new AdManagementStore(context);
    }

    private Interstitial createInterstitial(AdUnitItem adUnitItem) {
        if (adUnitItem == null) {
            return null;
        }
        // Unknown labels yield null, which ends the chain with both callbacks instead of trying
        // later units.
        AdNetwork network = AdNetwork.fromLabel(adUnitItem.getAdNetwork());
        if (network == AdNetwork.ADMOB) {
            return AdMobInterstitial.create(adUnitItem.getAdUnit());
        } else if (network == AdNetwork.MOPUB) {
            return MoPubInterstitial.create(adUnitItem.getAdUnit());
        } else if (network == AdNetwork.STARTIO) {
            return StartAppInterstitial.create();
        }
        return null;
    }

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

    /**
     * onLoaded runs once a unit loads, or after onErrorOrClosed when no unit is left or none can
     * be built; the caller uses it to close the loading dialog.
     */
    private void loadAndShow(Activity context, List<AdUnitItem> units, Runnable onErrorOrClosed, Runnable onLoaded) {
        Log.d("THInterstitial", "loadAndShow: " + units);
        AdUnitItem item = firstEnabledItem(units);
        if (item == null) {
            if (onErrorOrClosed != null) {
                onErrorOrClosed.run();
            }
            if (onLoaded != null) {
                onLoaded.run();
            }
            return;
        }

        Interstitial interstitial = createInterstitial(item);
        if (interstitial == null) {
            if (onErrorOrClosed != null) {
                onErrorOrClosed.run();
            }
            if (onLoaded != null) {
                onLoaded.run();
            }
            return;
        }

        interstitial.load(context, new InterstitialListener() {
            @Override
            public void onAdLoaded(Interstitial adInterstitial) {
                Log.d("THInterstitial", "onAdLoaded: " + item.getAdNetwork());
                if (onLoaded != null) {
                    onLoaded.run();
                }
                // onLoaded runs first, so the dialog is dismissed before the ad is shown.
                showLoaded(context, adInterstitial, onErrorOrClosed);
            }

            @Override
            public void onAdFailedToLoad(String message) {
                Log.d("THInterstitial", "onAdFailedToLoad: " + item.getAdNetwork() + " " + message);
                // The failed unit is removed and the rest are retried with the same two callbacks.
                units.remove(item);
                loadAndShow(context, units, onErrorOrClosed, onLoaded);
            }
        });
    }

    /**
     * A show failure and a close both end in onErrorOrClosed; a successful show calls nothing on
     * its own.
     */
    private void showLoaded(Activity context, Interstitial interstitial, Runnable onErrorOrClosed) {
        interstitial.show(context, new InterstitialCloseListener() {
            @Override
            public void onAdFailedToShow(String message) {
                if (onErrorOrClosed != null) {
                    onErrorOrClosed.run();
                }
            }

            @Override
            public void onAdShown() {
                // No-op
            }

            @Override
            public void onAdClosed() {
                if (onErrorOrClosed != null) {
                    onErrorOrClosed.run();
                }
            }
        });
    }

    /**
     * Example with first=2, next=4: calls give counts 1 (skip), 2 (show), 3 (skip), 4 (show, reset
     * to 2), then 3 (skip), 4 (show), so after the first show every second request shows.
     */
    private boolean shouldShow(String unitId, AdUnitCollection unitCollection) {
        Integer count = requestCounts.get(unitId);
        // A unit id with no entry counts its first request as 1.
        int newCount = (count == null ? 0 : count) + 1;
        requestCounts.put(unitId, newCount);

        if (newCount == unitCollection.getFirst()) {
            return true;
        }
        if (newCount >= unitCollection.getNext()) {
            requestCounts.put(unitId, unitCollection.getFirst());
            return true;
        }
        return false;
    }

    public void loadAndShowInterstitial(Activity context, boolean isShowLoadingDialog, String unitId, Runnable onErrorOrClosed) {
        Log.d("THInterstitial", "loadAndShowInterstitial: ");
        AdManagement adManagement = settingsStore.getAdManagement();
        if (adManagement == null) {
            // These early exits call onErrorOrClosed without a null check, so callers must pass a
            // non-null runnable.
            onErrorOrClosed.run();
            return;
        }

        if (!adManagement.isEnable()) {
            onErrorOrClosed.run();
            return;
        }

        Log.d("THInterstitial", "loadAndShowInterstitial: " + adManagement.toString());

        AdUnitCollection unitCollection = findUnitCollection(adManagement, unitId);
        if (unitCollection == null) {
            onErrorOrClosed.run();
            return;
        }

        List<AdUnitItem> units = unitCollection.getUnits();
        if (units == null || units.isEmpty()) {
            onErrorOrClosed.run();
            return;
        }
        // Requests are counted only once all checks above pass.
        if (!shouldShow(unitId, unitCollection)) {
            onErrorOrClosed.run();
            return;
        }
        // The dialog is built on every call but shown only when requested and while the activity
        // is not finishing.
        KProgressHUD hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Loading, maybe ad show").setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f);
        if (isShowLoadingDialog && !hud.isShowing() && !context.isFinishing()) {
            hud.show();
        }

        // This runs as onLoaded, once a unit loads or the chain runs out. It acts on the dialog
        // only while the activity is not destroyed, so a finishing one still loses it.
        loadAndShow(context, units, onErrorOrClosed, () -> {
            if (hud != null && hud.isShowing() && !context.isDestroyed()) {
                hud.dismiss();

            }
        });
    }


}
