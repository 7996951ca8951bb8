// Stand-in for the Google Mobile Ads SDK's MobileAds entry point: keeps the request configuration and reports
// initialization complete on the main looper. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import u1.s_2;

public class MobileAds {
    static s_2 requestConfiguration;

    public static void setRequestConfiguration(s_2 configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public String toString() {
                return "MobileAds ready, max rating " + requestConfiguration.maxAdContentRating;
            }
        }));
    }
}
