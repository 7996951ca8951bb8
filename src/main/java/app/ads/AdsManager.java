/*
 * Routes ad requests between the AdMob and Unity managers and sends analytics events. init builds
 * both managers on the same group and sends an AdMob banner failure on to the Unity banner. After
 * that, show requests prefer AdMob when it holds an ad and fall back to Unity. Every event goes
 * through logEvent, which posts to the UI thread and lets sendEvent add fixed fields before
 * forwarding, but only once initEventLogger has created the logger.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * A process-wide singleton that joins AdMob, Unity Ads and event logging. init must run before the
 * show, load and isRewardedReady methods, because they dereference activity and the managers directly.
 */
public class AdsManager {
    /**
     * Set when the class loads, so the first showAdWithChance can show only after interval has
     * passed since then; shared by all callers as a static.
     */
    static long lastShownTime = System.currentTimeMillis();
    protected static AdsManager instance;
    protected Activity activity = null;
    protected EventLogger eventLogger = null;
    protected UnityAdsManager unityAds = null;
    protected AdMobManager adMobManager = null;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Adds fixed application, flavour and version keys to the caller's map, which is changed in
     * place; events are dropped while the logger is null.
     */
    private void sendEvent(Map params, String event) {
        if (eventLogger != null) {
            params.put("ApplicationId", "india.game.rummy.poker.teenpatti.fun.free");
            params.put("Flavor", "gg");
            params.put("VersionCode", "29");
            eventLogger.logEvent(event, params);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isRewardedReady() {
        // AdMob is asked first; the Unity flag is read only when AdMob holds no rewarded ad.
        return adMobManager.isRewardedLoaded() || unityAds.isRewardedReady();
    }

    public void logError(String tag, String msg, Throwable t) {
        if (eventLogger != null) {
            eventLogger.logError(tag, msg, t);
        }
    }

    public void logEvent(String event, Map params) {
        activity.runOnUiThread(() -> {
            sendEvent(params, event);
        });
    }

    public void logAdLoad(String adType, String adId, int result, String msg) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("AdsType", adType);
        params.put("AdsId", adId);
        params.put("result", "" + result);
        params.put("errorMessage", msg);
        logEvent("LoadAds", params);
    }

    public void logAdShow(String adType, String adId, String state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("AdsType", adType);
        params.put("AdsId", adId);
        params.put("State", state);
        logEvent("ShowAds", params);
    }

    public void initEventLogger(Context context) {
        if (eventLogger == null)
            eventLogger = new EventLogger(context);

    }

    public void init(Activity activity, ViewGroup group) {
        this.activity = activity;
        Log.d("ex", "android: onMACreate ");
        // Created first so unityAds is already set when the AdMob banner failure listener below
        // calls it.
        unityAds = new UnityAdsManager(AdsManager.this.activity, group);
        adMobManager = new AdMobManager(AdsManager.this.activity, group, new AdMobManager.AdMobListener() {
            @Override
            public void onBannerFailed() {
                unityAds.showBanner(group);
            }

            @Override
            public void onBannerLoaded() {
            }
        });

    }


    /**
     * Probabilities are compared with nextFloat, which falls in [0,1). With percentAdmob 0.3,
     * percentUnity 0.5 and an AdMob interstitial loaded, a first roll of 0.7 skips AdMob and a
     * second roll of 0.2 shows Unity, while a first roll of 0.1 would show AdMob and return.
     * Either show resets lastShownTime; without an AdMob ad, a load is requested and only the
     * Unity roll is made.
     */
    public void showAdWithChance(float percentAdmob, float percentUnity, long interval) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Random random = new Random();
                long curTime = System.currentTimeMillis();
                if (lastShownTime + interval > curTime) {
                    return;
                }

                if (adMobManager.isInterstitialLoaded()) {
                    if (random.nextFloat() < percentAdmob) {
                        adMobManager.showInterstitial();
                        lastShownTime = curTime;
                        return;
                    }
                } else {
                    adMobManager.loadInterstitial();
                }

                if (random.nextFloat() < percentUnity) {
                    lastShownTime = curTime;
                    unityAds.showInterstitial();
                }

            }
        });
    }

    public void showRewardedAd(RewardCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (adMobManager.isRewardedLoaded()) {
                    adMobManager.showRewarded(callback);
                } else {
                    unityAds.showRewarded(callback);
                }

            }
        });

    }


}
