// Stand-in for the Unity SCAR adapter's AdRequestFactory.
package requests;

import adapi.AdRequest;

public class AdRequestFactory {
    public AdRequest createRequest() {
        return new AdRequest();
    }
}
