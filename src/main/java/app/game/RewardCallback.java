package app.game;

/**
 * Result of a rewarded ad: true when the reward was earned.
 */
public interface RewardCallback {
    void onResult(boolean rewarded);
}
