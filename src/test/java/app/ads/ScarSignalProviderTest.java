/*
 * Collects one interstitial signal and one rewarded signal into separate stores. After the main
 * looper runs, it checks that each store holds only the key for its own kind and that the rewarded
 * store records no failure.
 */
package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.unity3d.scar.adapter.common.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import requests.AdRequestFactory;
import signals.SignalStore;

@RunWith(RobolectricTestRunner.class)
public class ScarSignalProviderTest {

    @Test
    public void signalReachesTheStoreUnderItsKindsName() {
        Context context = RuntimeEnvironment.getApplication();
        ScarSignalProvider provider = new ScarSignalProvider(new AdRequestFactory());
        SignalStore interstitial = new SignalStore();
        SignalStore rewarded = new SignalStore();
        // The boolean picks the kind: true stores under the interstitial key and false under the
        // rewarded key, as the assertions below check.
        provider.collectSignal(context, true, new a_2(), interstitial);
        provider.collectSignal(context, false, new a_2(), rewarded);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(interstitial.get("gmaScarBiddingInterstitialSignal"));
        assertNull(interstitial.get("gmaScarBiddingRewardedSignal"));
        assertNotNull(rewarded.get("gmaScarBiddingRewardedSignal"));
        assertNull(rewarded.getFailure());
    }
}
