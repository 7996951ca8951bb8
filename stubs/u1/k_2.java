// Stand-in for the Google Mobile Ads SDK's LoadAdError.
package u1;

public class k_2 extends a_2 {
}
