// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback: b(ad) loaded, a(error) failed.
package k2;

public abstract class RewardedAdLoadCallback {
    public abstract void b(Object ad);

    public abstract void a(u1.k_2 loadAdError);
}
