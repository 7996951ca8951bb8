// Stand-in for the analytics SDK (agent plus its Builder a_3): once built with an API key, each event with its
// parameters, and each error, is written to the Android log under the tag "Analytics". No network.
package s1;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class a_2 {
    static final String TAG = "Analytics";
    static String apiKey;

    public static void c(String event, Map<String, String> params) {
        if (apiKey != null) {
            Log.i(TAG, event + " " + params);
        }
    }

    public static void d(String errorId, String message, Throwable throwable) {
        if (apiKey != null) {
            Log.e(TAG, errorId + ": " + message, throwable);
        }
    }

    public static class a_3 {
        private int logLevel = Log.WARN;

        /** Whether the SDK writes its own log output. */
        public a_3 c(boolean logEnabled) {
            return this;
        }

        /** Whether uncaught exceptions are reported. */
        public a_3 b(boolean captureUncaughtExceptions) {
            return this;
        }

        /** Whether background sessions count in the metrics. */
        public a_3 d(boolean includeBackgroundSessions) {
            return this;
        }

        public a_3 e(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public a_3 f(int performanceMetrics) {
            return this;
        }

        public void a(Context context, String key) {
            apiKey = key;
            Log.println(logLevel, TAG, "session started for key " + key);
        }
    }
}
