// Stand-in for the Google Mobile Ads SDK's RewardItem.
package k2;

public class b_2 {
}
