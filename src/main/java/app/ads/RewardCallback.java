/*
 * Receives the reward after a rewarded ad from either manager.
 */
package app.ads;

public interface RewardCallback {
    public void onReward(String placementId);
}
