package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import u1.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdLoaderTest {

    @Test
    public void illegalStateIsReportedNotThrown() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        a_2.a_3 callback = new a_2.a_3() {
            @Override
            public void b(Object ad) {
            }

            @Override
            public void a(u1.k_2 loadAdError) {
            }
        };
        // The loader must start on the main thread, so run() on another thread meets an IllegalStateException.
        Thread thread = new Thread(new AppOpenAdLoader(context, "app-open", new AdRequest.Builder().c(), 1, callback));
        Throwable[] escaped = new Throwable[1];
        thread.setUncaughtExceptionHandler((t, e) -> escaped[0] = e);
        thread.start();
        thread.join();
        assertNull(escaped[0]);
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("AdsReporter");
        assertEquals("AppOpenAd.load", reports.get(0).msg);
        assertTrue(reports.get(0).throwable instanceof IllegalStateException);
    }
}
