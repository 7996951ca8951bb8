// Stand-in for the Google Mobile Ads SDK's AdRequest as the SCAR adapter uses it (no targeting).
package adapi;

public class AdRequest {
}
