// Stand-in for the Google Mobile Ads SDK's internal app-open ad loader: a non-empty unit id loads, an empty one
// fails, reported on the main looper. No network.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.a_2;
import u1.AdRequest;

public class em {
    private final String adUnitId;
    private final a_2.a_3 callback;

    public em(Context context, String adUnitId, AdRequest request, int orientation, a_2.a_3 callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.a(new u1.k_2());
            } else {
                callback.b(new a_2());
            }
        });
    }
}
