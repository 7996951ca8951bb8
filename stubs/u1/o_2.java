// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener.
package u1;

public interface o_2 {
    void a(k2.b_2 rewardItem);
}
