// Stand-in for the Unity Ads SDK's UnityBannerSize: the dynamic size is 320 x 50 dp, in pixels.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    final int width;
    final int height;

    UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static UnityBannerSize getDynamicSize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return new UnityBannerSize(Math.round(320 * density), Math.round(50 * density));
    }
}
