package ads.mediation.base;

import android.app.Activity;

/**
 * A full-screen ad of one network: load first, then show what loaded.
 */
public interface Interstitial {

    void load(Activity activity, InterstitialListener listener);

    void show(Activity activity, InterstitialCloseListener listener);
}
