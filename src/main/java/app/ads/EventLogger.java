/*
 * Configures the s1.a_2 builder from a resource key on construction, then forwards events and
 * errors to its static methods.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import res.R;

public class EventLogger {
    public EventLogger(Context context) {
        String appKey = context.getResources().getString(R.string.native_logger_app_id);
        // The built result is not kept; later calls go through static methods.
        new s1.a_2.a_3()
                .c(false)
                .b(true)
                .d(true)
                .e(Log.VERBOSE)
                .f(s1.d_2.d)
                .a(context, appKey);
    }

    public void logEvent(String event, Map params) {
        s1.a_2.c(event, params);
    }

    public void logError(String tag, String message, Throwable throwable) {
        s1.a_2.d(tag, message, throwable);
    }
}
