package settings;

import app.audio.GameAssets;
import game.poker.GameData;
import sound.SoundHandle;

/**
 * Sound and vibration feedback for table events, all behind one saved on/off flag. The sounds load
 * after attach, so each one may still be null.
 */
public class FeedbackSettings {
    private static final String KEY = "sound_on";
    private GameAssets assets;
    private int nextCoin;

    public void attach(GameAssets assets) {
        this.assets = assets;
    }

    public boolean isOn() {
        return GameData.loadBoolean(KEY, true);
    }

    /** Flips and saves the flag; the tick loop stops and restarts on the next low-time frame. */
    public void toggle() {
        GameData.saveBoolean(KEY, !isOn());
        stop();
    }

    public boolean isVibrationEnabled() {
        return isOn();
    }

    private void play(SoundHandle sound) {
        if (sound != null && isOn()) sound.play();
    }

    public void playClick() {
        play(assets.clickSound);
    }

    public void onCardDealt() {
        play(assets.dealSound);
    }

    public void onCardsSeen() {
        play(assets.dealSound);
    }

    public void onBetPlaced() {
        play(assets.chipsSound);
    }

    /** The coin handles take turns, so quick payouts overlap. */
    public void onChipsMoved() {
        play(assets.coinSounds[nextCoin]);
        nextCoin = (nextCoin + 1) % assets.coinSounds.length;
    }

    public void onPlayerTurn() {
        play(assets.turnStartSound);
    }

    public void onShowdown() {
        play(assets.winSound);
    }

    public void onSideShow() {
        play(assets.sideshowSound);
    }

    public void onPlayerPacked() {
        play(assets.foldSound);
    }

    /** Called every frame while the turn is nearly over: starts the tick loop once. */
    public void onTurnTimeLow() {
        if (isOn() && assets.tickSound != null && !assets.tickSound.isPlaying()) assets.tickSound.play();
    }

    public void onTurnTimeNormal() {
        stop();
    }

    public void onTurnChanged() {
        stop();
    }

    /** Stops the tick loop. */
    public void stop() {
        if (assets.tickSound != null && assets.tickSound.isPlaying()) assets.tickSound.stop();
    }
}
