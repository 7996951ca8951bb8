// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder: a request with no targeting.
package u1;

public class AdRequest {

    /** The request handed to the SDK's internal loaders; this stand-in has no separate form. */
    public AdRequest a() {
        return this;
    }

    public static class Builder {
        public AdRequest c() {
            return new AdRequest();
        }
    }
}
