/*
 * Holds a context, unit id, request, orientation and callback, and on run hands them to a new em,
 * with adRequest.a() in place of the request, then calls its a().
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.r80;

import u1.AdRequest;

public final class AppOpenAdLoader implements Runnable {

    public final Context context;

    public final String adUnitId;

    public final AdRequest adRequest;

    public final int orientation;

    public final a_2.a_3 callback;

    public AppOpenAdLoader(Context context, String adUnitId, AdRequest adRequest, int orientation,
                           a_2.a_3 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new em(context, adUnitId, adRequest.a(), orientation, callback).a();
        } catch (IllegalStateException exception) {
            // Catching only IllegalStateException keeps it from leaving run(), and reports it with
            // the "AppOpenAd.load" label; any other exception type still propagates to the caller.
            r80.c(context).a(exception, "AppOpenAd.load");
        }
    }
}
