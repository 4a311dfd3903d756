package ads.mediation.base;

import android.app.Activity;
import android.view.View;

/**
 * A native ad of one network. Once loaded, createView makes a new view of it on each call, so it
 * can be shown more than once.
 */
public interface NativeAd {

    void load(Activity activity, NativeListener listener);

    View createView(Activity activity);
}
