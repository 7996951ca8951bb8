// Stand-in for the Google Mobile Ads SDK's AppOpenAd and its load callback (a_3: b(ad) loaded, a(error) failed).
package ads;

public class a_2 {

    public abstract static class a_3 {
        public abstract void b(Object ad);

        public abstract void a(u1.k_2 loadAdError);
    }
}
