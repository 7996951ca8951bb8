// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: b(ad) loaded, a(error) failed.
package d2;

public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(u1.k_2 loadAdError);
}
