package app.game;

/**
 * Callbacks into the host. GameManager checks for a null host before each call and either falls
 * back or does nothing.
 */
public interface GameHost {
    /**
     * Called when the player's coins change, with the amount that was added.
     */
    void onCoinsChanged(long amount);

    /**
     * Called when the game is ready.
     */
    void onReady();

    /**
     * Show a small toast-like message from host.
     */
    void showToast(String message);

    /**
     * Ask host to show a rewarded ad and report the result to the callback.
     */
    void requestRewardedAd(RewardCallback callback);

    /**
     * Whether host has a reward ready.
     */
    boolean isRewardAvailable();
}
