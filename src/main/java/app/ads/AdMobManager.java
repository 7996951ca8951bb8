/*
 * Loads and holds one banner, one interstitial and one rewarded ad from the Google Mobile Ads SDK
 * for an activity. The constructor reads the app and ad unit ids from resources and calls setup.
 * setup sets the request configuration, starts SDK initialization, adds a banner to the given
 * group if there is one, and starts the interstitial and rewarded loads. Load callbacks store each
 * ad in interstitialAd or rewardedAd, and the load checks report whether those fields are
 * non-null. The interstitial field is cleared when its content is shown or fails to show, and the
 * rewarded field when its content is dismissed or fails to show; each clear starts a new load.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import d2.b_2;

import java.util.Arrays;

import k2.RewardedAdLoadCallback;

import res.R;

import u1.AdListener;
import u1.AdRequest;
import u1.j_2;
import u1.k_2;
import u1.o_2;
import u1.s_2;

public class AdMobManager {

    protected String appId = "";
    protected String bannerAdUnitId = "";
    protected String interstitialAdUnitId = "";
    protected String rewardedAdUnitId = "";
    protected u1.g_2 bannerView = null;
    protected d2.a_2 interstitialAd;
    protected k2.c_2 rewardedAd = null;
    protected Activity activity = null;
    protected boolean bannerLoaded = false;
    /**
     * Thirty seconds; only the rewarded load retry uses it.
     */
    static final long RETRY_DELAY_MS = 30_000;

    public interface AdMobListener {
        public void onBannerFailed();

        public void onBannerLoaded();
    }

    /**
     * All four ids are read before setup, because setup and the loads it starts read the ad unit
     * fields; group may be null, which skips the banner.
     */
    public AdMobManager(Activity activity, ViewGroup group, AdMobListener listener) {
        this.activity = activity;

        appId = activity.getResources().getString(R.string.native_adsApplicationId);
        bannerAdUnitId = activity.getResources().getString(R.string.native_bannerAdUnitId);
        interstitialAdUnitId = activity.getResources().getString(R.string.native_interstitialAdUnitId);
        rewardedAdUnitId = activity.getResources().getString(R.string.native_rewardedAdUnitId);

        setup(activity, group, listener);

    }

    protected void setup(Activity activity, ViewGroup group, AdMobListener listener) {

        // The configuration is set globally before initialize and before any load, so every
        // request made afterwards carries it.
        s_2 requestConfiguration
                = new s_2.a_2()
                .b("MA")
                .c(Arrays.asList("EBCA3ECA8C5A4FFFF9DC9484BEB0B3A6","AA11A98D1A307AD7C2B32F049C462AF2"))
                .a();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The completion listener only logs; the banner, interstitial and rewarded loads below
        // start without waiting for it.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("init", initializationStatus.toString());
            }
        });
        if (group != null) {
            // Keeps a second banner from being added if setup runs again on the same instance.
            if (bannerView == null) {

                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The gravity places the banner at the bottom centre of a FrameLayout parent.
                adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                bannerView = new u1.g_2(activity);
                group.addView(bannerView, adParams);

                // Raised above views already in the group so the banner is drawn over them.
                bannerView.bringToFront();


                u1.f_2 adSize = u1.f_2.c(activity, -1);
                bannerView.setAdSize(adSize);
                bannerView.setAdUnitId(bannerAdUnitId);


                // Attached before loadAd so the load result reaches these callbacks.
                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void e(k_2 loadAdError) {
                        // The GONE check lets this path hide the banner and call onBannerFailed at
                        // most once while the banner stays hidden.
                        if (bannerView.getVisibility() != View.GONE) {
                            bannerView.setVisibility(View.GONE);
                            listener.onBannerFailed();
                        }
                    }

                    // A successful load marks bannerLoaded and notifies the listener; it does not
                    // change the banner's visibility.
                    @Override
                    public void h() {
                        super.h();
                        bannerLoaded = true;
                        listener.onBannerLoaded();
                    }
                });
                bannerView.loadAd(new AdRequest.Builder().c());

            }
        }
        loadInterstitial();
        loadRewarded();
    }


    /**
     * True from a successful load callback until the full-screen callback clears the field on show
     * or on show failure.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }

    public boolean isRewardedLoaded() {
        return rewardedAd != null;
    }

    public void loadInterstitial() {
        // The load is posted to the UI thread and completes later, so isInterstitialLoaded stays
        // false right after this returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().c();
                d2.a_2.b(activity, interstitialAdUnitId, adRequest, new b_2() {
                    @Override
                    public void b(Object ad) {
                        onLoaded((d2.a_2) ad);
                    }

                    public void onLoaded(d2.a_2 ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void a(k_2 adError) {
                        // No retry here; a new attempt comes only from another loadInterstitial
                        // call, such as the one showAdWithChance makes when nothing is loaded.
                        interstitialAd = null;
                    }
                });

            }
        });
    }

    /**
     * Unlike loadInterstitial, this is not posted to the UI thread and runs on the caller's
     * thread. A failed load is retried on the UI thread after RETRY_DELAY_MS.
     */
    public void loadRewarded() {
        AdRequest adRequest = new AdRequest.Builder().c();
        k2.c_2.b(activity, rewardedAdUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void b(Object ad) {
                onLoaded((k2.c_2) ad);
            }

            public void onLoaded(k2.c_2 ad) {
                rewardedAd = ad;
                // The full-screen callback is attached as soon as the ad arrives, so a dismissal
                // or show failure clears rewardedAd and starts the next load.
                rewardedAd.c(new j_2() {
                    @Override
                    public void e() {
                        // Called when fullscreen content is shown.

                    }

                    @Override
                    public void b() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        rewardedAd = null;
                        loadRewarded();
                    }

                    @Override
                    public void c(u1.a_2 adError) {
                        // Called when fullscreen content failed to show: the ad is dropped and a
                        // fresh one loads, as after a dismissal.
                        rewardedAd = null;
                        loadRewarded();
                    }
                });
            }

            @Override
            public void a(k_2 loadAdError) {
                rewardedAd = null;
                // A failed load is tried again after RETRY_DELAY_MS.
                new Handler(Looper.getMainLooper()).postDelayed(() -> loadRewarded(), RETRY_DELAY_MS);
            }
        });
    }

    /**
     * Does nothing when no interstitial is held.
     */
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.e(activity);
                    interstitialAd.c(fullScreenCallback);
                }
            }
        });
    }

    /**
     * One callback object is shared by every interstitial; clearing the field on show means
     * isInterstitialLoaded reads false while the ad is on screen, and the next load starts at
     * once.
     */
    j_2 fullScreenCallback = new j_2() {
        @Override
        public void e() {
            // Called when fullscreen content is shown.
            interstitialAd = null;
            loadInterstitial();
        }

        @Override
        public void b() {
            // Called when fullscreen content is dismissed.
            Log.d("TAG", "The ad was dismissed.");
        }

        @Override
        public void c(u1.a_2 adError) {
            // Called when fullscreen content failed to show: the ad is dropped and a fresh one
            // loads.
            Log.d("TAG", "The ad failed to show.");
            interstitialAd = null;
            loadInterstitial();
        }
    };

    /**
     * Does nothing when no rewarded ad is held; the callback receives an empty string as its
     * placement id.
     */
    public void showRewarded(RewardCallback callback) {

        if (rewardedAd != null) rewardedAd.d(activity, new o_2() {
            @Override
            public void a(k2.b_2 rewardItem) {
                callback.onReward("");
            }
        });

    }


}
