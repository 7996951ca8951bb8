// Stand-in for the Google Mobile Ads SDK's banner AdListener: e() load failed, h() loaded and shown.
package u1;

public abstract class AdListener {
    public void e(k_2 loadAdError) {
    }

    public void h() {
    }
}
