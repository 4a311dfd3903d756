// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, which cannot work here: parts it needs are not
// served on Maven Central): it answers as an offline device does, and fills only after a test
// calls MoPub.setTestFill(true).
package com.mopub.mobileads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

import standin.ads.AdPlaceholder;

public class MoPubView extends FrameLayout {

    private String adUnitId;
    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        bannerAdListener = listener;
    }

    public void loadAd() {
        AdPlaceholder.deliver(() -> {
            if (!MoPub.hasTestFill()) {
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
                }
                return;
            }
            removeAllViews();
            addView(AdPlaceholder.view(getContext()), new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (bannerAdListener != null) {
                bannerAdListener.onBannerLoaded(this);
            }
        });
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
