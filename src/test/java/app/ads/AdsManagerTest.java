/*
 * Robolectric tests of AdsManager. setUp clears the static instance so getInstance builds a fresh
 * manager, initialised on a real activity with a FrameLayout that receives the banners. Most tests
 * idle the main looper first so the initial loads report back. They then check readiness, reward
 * delivery, the load retry, interstitial pacing, the banner fallback and event logging.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.services.banners.BannerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import u1.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private AdsManager ads;
    private FrameLayout group;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new FrameLayout(activity);
        // Clearing the singleton keeps state left by an earlier test out of this one.
        AdsManager.instance = null;
        ads = AdsManager.getInstance();
        ads.initEventLogger(activity);
        ads.init(activity, group);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adIsReadyOnceLoadsReportBack() {
        assertFalse(ads.isRewardedReady());
        idle();
        // Readiness turns true only after the queued load callbacks have run.
        assertTrue(ads.isRewardedReady());
    }

    @Test
    public void rewardedAdGivesItsCallbackTheReward() {
        idle();
        List<String> rewards = new ArrayList<>();
        ads.showRewardedAd(rewards::add);
        idle();
        // The reward arrives with an empty placement id, as the app.ads RewardCallback allows for
        // the AdMob path.
        assertEquals(List.of(""), rewards);
    }

    @Test
    public void aFailedRewardedLoadIsTriedAgainLater() {
        idle();
        AdMobManager adMob = ads.adMobManager;
        String unitId = adMob.rewardedAdUnitId;
        // An empty unit id makes this load fail, and clearing rewardedAd leaves nothing loaded
        // beforehand.
        adMob.rewardedAdUnitId = "";
        adMob.rewardedAd = null;
        adMob.loadRewarded();
        idle();
        assertFalse(adMob.isRewardedLoaded());
        adMob.rewardedAdUnitId = unitId;
        // With the id restored, advancing the clock by RETRY_DELAY_MS runs the scheduled retry,
        // which now succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdMobManager.RETRY_DELAY_MS));
        assertTrue(adMob.isRewardedLoaded());
    }

    @Test
    public void interstitialShowsOnlyAfterTheInterval() {
        idle();
        Object loaded = ads.adMobManager.interstitialAd;
        // lastShownTime is set to now, so the 60000 ms interval has not passed. No ad shows, and
        // the same interstitial object stays loaded.
        AdsManager.lastShownTime = System.currentTimeMillis();
        ads.showAdWithChance(1f, 0f, 60_000);
        idle();
        assertSame(loaded, ads.adMobManager.interstitialAd);

        // 60001 ms ago is just past the 60000 ms interval, so the ad shows. lastShownTime is
        // refreshed, the dismissal is logged, and a new interstitial replaces the shown one.
        AdsManager.lastShownTime = System.currentTimeMillis() - 60_001;
        long before = System.currentTimeMillis();
        ads.showAdWithChance(1f, 0f, 60_000);
        idle();
        assertTrue(AdsManager.lastShownTime >= before);
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("The ad was dismissed.")));
        assertNotSame(loaded, ads.adMobManager.interstitialAd);
    }

    @Test
    public void adMobBannerShowsAndAFailedOneIsReplacedByUnityBanner() {
        idle();
        assertEquals(View.VISIBLE, ads.adMobManager.bannerView.getVisibility());
        // While the AdMob banner works, the last child of the group is not a Unity BannerView.
        assertFalse(group.getChildAt(group.getChildCount() - 1) instanceof BannerView);

        // Reloading with an empty id makes the AdMob banner fail. The test expects it to go GONE
        // and a visible Unity BannerView to be appended to the group.
        ads.adMobManager.bannerView.setAdUnitId("");
        ads.adMobManager.bannerView.loadAd(new AdRequest.Builder().c());
        idle();
        assertEquals(View.GONE, ads.adMobManager.bannerView.getVisibility());
        View last = group.getChildAt(group.getChildCount() - 1);
        assertTrue(last instanceof BannerView);
        assertEquals(View.VISIBLE, last.getVisibility());
    }

    @Test
    public void loggedEventCarriesTheIdentityKeys() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Coins", "500");
        ads.logEvent("Reward", params);
        // The logged line starts with the event name and carries the given parameter plus the
        // ApplicationId and VersionCode keys the manager adds.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("Reward ")
                && l.msg.contains("Coins=500") && l.msg.contains("ApplicationId=") && l.msg.contains("VersionCode=29")));
    }
}
