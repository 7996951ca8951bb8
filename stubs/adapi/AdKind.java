// Stand-in for the Google Mobile Ads SDK's AdFormat.
package adapi;

public enum AdKind {
    INTERSTITIAL, REWARDED
}
