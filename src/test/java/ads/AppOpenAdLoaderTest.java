/*
 * Runs AppOpenAdLoader under Robolectric with a callback that records "loaded" when b fires and
 * "failed" when a fires. It then drains the main looper so the result has arrived before it is
 * returned. The test checks that a non-empty unit id loads and an empty one fails.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import u1.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdLoaderTest {

    private static String load(String adUnitId) {
        StringBuilder outcome = new StringBuilder();
        a_2.a_3 callback = new a_2.a_3() {
            @Override
            public void b(Object ad) {
                outcome.append("loaded");
            }

            @Override
            public void a(u1.k_2 loadAdError) {
                outcome.append("failed");
            }
        };
        new AppOpenAdLoader(RuntimeEnvironment.getApplication(), adUnitId, new AdRequest.Builder().c(), 1, callback).run();
        // Runs the tasks queued on the main looper, so a callback posted there has fired before
        // outcome is read.
        shadowOf(Looper.getMainLooper()).idle();
        return outcome.toString();
    }

    @Test
    public void aUnitIdLoadsAndAnEmptyOneFails() {
        assertEquals("loaded", load("app-open"));
        assertEquals("failed", load(""));
    }
}
