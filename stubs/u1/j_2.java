// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: e() shown, b() dismissed, c() failed to show.
package u1;

public abstract class j_2 {
    public void e() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }
}
