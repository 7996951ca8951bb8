// Stand-in for the Google Mobile Ads SDK's AdError.
package u1;

public class a_2 {
}
