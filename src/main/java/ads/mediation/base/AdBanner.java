package ads.mediation.base;

import android.app.Activity;
import android.view.View;

/**
 * A banner of one network. createView starts loading and returns the view at once; the result
 * arrives later through the listener.
 */
public interface AdBanner {

    View createView(Activity activity, AdBannerListener listener);
}
