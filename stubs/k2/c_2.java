// Stand-in for the Google Mobile Ads SDK's RewardedAd: a load succeeds for a non-empty unit id; a shown ad
// reports shown, its reward, then dismissed. Callbacks run on the main looper; no network.
package k2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import u1.AdRequest;
import u1.j_2;
import u1.o_2;

public class c_2 {
    private j_2 callback;

    public static void b(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.a(new u1.k_2());
            } else {
                loadCallback.b(new c_2());
            }
        });
    }

    public void c(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity, o_2 rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.e();
            }
            rewardListener.a(new b_2());
            if (callback != null) {
                callback.b();
            }
        });
    }
}
