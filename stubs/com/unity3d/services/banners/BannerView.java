// Stand-in for the Unity Ads SDK's BannerView: load() succeeds for a non-empty placement and reports on the main
// looper; no network.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private final String placementId;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * No ad content is ever added, so the view stays an empty frame.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("empty placement"));
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }

    public abstract static class Listener {
        public void onBannerLoaded(BannerView bannerView) {
        }

        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        }
    }
}
