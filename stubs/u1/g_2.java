// Stand-in for the Google Mobile Ads SDK's banner AdView: loadAd fails for an empty unit id and reports back on
// the main looper; no network.
package u1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    private String adUnitId = "";
    private AdListener listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        setMinimumHeight(size.heightPx);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.e(new k_2());
            } else {
                listener.h();
            }
        });
    }
}
