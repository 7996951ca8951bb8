/*
 * Drives Unity Ads for one activity. The constructor reads the game id and starts SDK
 * initialization, and once that completes, reloadAll requests the interstitial and rewarded
 * placements. Load callbacks keep interstitialLoaded and rewardedLoaded up to date and log each
 * result through the AdsManager singleton. showAd plays a placement on the UI thread and logs each
 * stage; on completion or failure it clears both flags and loads both placements again. The banner
 * is built only on the first showBanner call and is made visible when it loads.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashMap;

import res.R;

public class UnityAdsManager {
    protected String gameId = "";
    protected String bannerPlacementId;
    protected String interstitialPlacementId;
    protected String rewardedPlacementId;

    protected BannerView bannerView = null;

    protected boolean interstitialLoaded = false;
    protected boolean rewardedLoaded = false;

    protected Activity activity;


    public UnityAdsManager(Activity activity, ViewGroup group) {
        this.activity = activity;

        // Placement ids are fixed strings; only the game id comes from resources.
        this.bannerPlacementId = "Banner_Android";
        this.interstitialPlacementId = "Interstitial_Android";
        this.rewardedPlacementId = "Rewarded_Android";
        this.gameId = activity.getResources().getString(R.string.native_unity_game_id);

        // Initialize the Unity Ads SDK
        UnityAds.isInitialized();
        // One map is shared by both init callbacks; the Error key is added only on failure, and
        // Result is 0 on success and -1 on failure.
        final HashMap<String, Object> initParams = new HashMap<>();
        UnityAds.setDebugMode(false);
        UnityAds.initialize(activity, gameId, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                System.out.println("unity onInitializationComplete");
                // The first loads start here, after the SDK reports it is ready.
                reloadAll();
                initParams.put("Result", "0");
                AdsManager.getInstance().logEvent("InitUnitAds", initParams);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                initParams.put("Result", "-1");
                initParams.put("Error", error.toString() + " message:" + message);
                System.out.println("unity onInitializationFailed");
                AdsManager.getInstance().logEvent("InitUnitAds", initParams);
            }
        });
    }


    /**
     * Called by AdsManager when the AdMob banner fails; a null group is ignored, and only the
     * first call creates a banner, so later calls do nothing.
     */
    protected void showBanner(ViewGroup group) {
        if (group == null)
            return;
        if (bannerView == null) {

            UnityBannerSize bannerSize = UnityBannerSize.getDynamicSize(activity);
            bannerView = new BannerView(activity, bannerPlacementId, bannerSize);
            BannerView.Listener bannerListener = new BannerView.Listener() {
                @Override
                public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerAdView, errorInfo);
                    System.out.println("unity banner onBannerFailedToLoad!");
                }

                @Override
                public void onBannerLoaded(BannerView bannerView) {
                    super.onBannerLoaded(bannerView);
                    System.out.println("unity banner onBannerLoaded!");
                    showBannerView();
                }
            };
            bannerView.setListener(bannerListener);
            // Loading starts before the view is added; the load callback makes the banner visible
            // through showBannerView, which posts to the UI thread.
            bannerView.load();

            // Full width at the bottom centre of the group.
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            group.addView(bannerView, adParams);
        }
    }


    /**
     * Reflects the last load result; reloadAll resets it to false until the next load callback.
     */
    public boolean isRewardedReady() {
        return rewardedLoaded;
    }

    /**
     * Both flags are cleared first, so readiness reads false while the new loads are pending; any
     * show outcome reloads both placements, not just the one shown.
     */
    protected void reloadAll() {
        interstitialLoaded = false;
        rewardedLoaded = false;

        loadInterstitial();
        loadRewarded();
    }

    protected void loadInterstitial() {
        UnityAds.load(interstitialPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                // Success and failure both report through the AdsManager singleton with result 0
                // or -1 and the error text.
                interstitialLoaded = true;
                AdsManager.getInstance().logAdLoad("UnityAds", interstitialPlacementId, 0, "");
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                interstitialLoaded = false;
                AdsManager.getInstance().logAdLoad("UnityAds", interstitialPlacementId, -1, unityAdsLoadError.toString() + " message:" + s1);
            }
        });
    }


    protected void loadRewarded() {
        UnityAds.load(rewardedPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                rewardedLoaded = true;
                AdsManager.getInstance().logAdLoad("UnityAds", rewardedPlacementId, 0, "");
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                rewardedLoaded = false;
                AdsManager.getInstance().logAdLoad("UnityAds", rewardedPlacementId, -1, unityAdsLoadError.toString() + " message:" + s1);
            }
        });
    }

    public void showAd(String placementId, RewardCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty placement id shows nothing and logs nothing.
                if (placementId == null || placementId.equals("")) {
                    return;
                }
                IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String error) {
                        // A failed show also reloads both placements and logs Fail without calling
                        // the callback.
                        reloadAll();
                        AdsManager.getInstance().logAdShow("UnityAds", placementId, "Fail");
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                        AdsManager.getInstance().logAdShow("UnityAds", placementId, "Start");
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        AdsManager.getInstance().logAdShow("UnityAds", placementId, "button_click");
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // Only the COMPLETED state grants the reward, passing the placement id the
                        // SDK reports; other states are logged as Skipped. Interstitial shows pass
                        // a null callback, so no reward is sent for them.
                        reloadAll();
                        if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                            AdsManager.getInstance().logAdShow("UnityAds", placementId, "Completed");
                            if (callback != null)
                                callback.onReward(s);
                        } else {
                            AdsManager.getInstance().logAdShow("UnityAds", placementId, "Skipped");
                        }

                    }
                };
                UnityAds.show(activity, placementId, showListener);
            }
        });

    }

    /**
     * Posted to the UI thread; does nothing if no banner was created.
     */
    public void showBannerView() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) bannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showInterstitial() {

        showAd(interstitialPlacementId, null);

    }

    public void showRewarded(RewardCallback callback) {
        showAd(rewardedPlacementId, callback);
    }


}
