// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load succeeds for a non-empty unit id; a shown ad
// reports shown, then dismissed. Callbacks run on the main looper; no network.
package d2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import u1.AdRequest;
import u1.j_2;

public class a_2 {
    private j_2 callback;

    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.a(new u1.k_2());
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void c(j_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.e();
                callback.b();
            }
        });
    }
}
