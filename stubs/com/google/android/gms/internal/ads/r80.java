// Stand-in for the Google Mobile Ads SDK's internal exception reporter: writes the report to the Android log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class r80 {

    public static r80 c(Context context) {
        return new r80();
    }

    public void a(Throwable throwable, String where) {
        Log.e("AdsReporter", where, throwable);
    }
}
