package game.poker;

import android.opengl.GLES20;

import app.game.GameManager;
import app.game.RewardCallback;
import app.ui.ChoiceDialog;
import graphics.Color;
import g2d.Canvas;
import render.Painter;
import math.Vector2;
import actions.Actions;
import widgets.Sprite;
import core.Engine;
import scenes.LobbyScene;
import text.Label;

/**
 * Static helpers responsible for showing game dialogs and visual effects (rewards, purchases,
 * overlays).
 */
public abstract class GameDialogs {

    /** Light gold color. */
    public final static Color colorGold = new Color(0xF7E48AFF);

    /** Standard orange accent color. */
    public final static Color colorOrange = Color.fromHex("c35601");
    /** Standard red accent color. */
    public final static Color colorRed = Color.fromHex("cd1916");
    /** Standard blue accent color. */
    public final static Color colorBlue = Color.fromHex("2199c6");
    /** Standard green accent color. */
    public final static Color colorGreen = Color.fromHex("0b8015");
    /** Outline of the CLASSIC room label. */
    public final static Color CLASSIC_OUTLINE_COLOR = colorBlue;
    /** Outline of the NO LIMIT room label and the room's limits header. */
    public final static Color OUTLINE_COLOR = colorOrange;

    /**
     * Runs action once, delayMs later, on the render thread, on the current screen's actions.
     */
    public static void runDelayed(long delayMs, Runnable action, Object owner) {
        j1.b_2 target = (j1.b_2) GameManager.getInstance().getCurrentScreen();
        target.o(k1.a_2.p(k1.a_2.c(delayMs / 1000f), k1.a_2.l(action)));
    }

    /**
     * Prompts the player to watch an ad to double their bonus if rewarded ads are available.
     *
     * @param bonusAmount amount of coins that may be doubled
     * @param callback receives the outcome; called with {@code false} when the offer is declined or unavailable
     */
    public static void offerDoubleBonus(final long bonusAmount, final RewardCallback callback) {
        final GameManager gameManager = GameManager.getInstance();
        if (gameManager.isRewardAvailable()) {
            ScoreFormatter.format(bonusAmount);
            ChoiceDialog d = new ChoiceDialog();
            // The first runnable goes with the first label, "NO". Declining reports false to the
            // callback, if one was given.
            d.showChoice("Watch video to get double bonus?", new Runnable() {

                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }, new Runnable() {

                @Override
                public void run() {
                    gameManager.showRewardedAd(callback);
                }
            }, "NO", "YES");
        } else {
            // When no rewarded ad is available, no dialog is shown and the callback gets false at
            // once.
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Prompts the user to view a rewarded ad in order to obtain gold.
     *
     * @param goldAmount number of gold that will be granted
     * @param onCancel executed when the user declines the offer or no rewarded video is available
     * @param onClaim executed when the gold reward is granted
     */
    public static void confirmGoldPurchase(final long goldAmount, final Runnable onCancel, final Runnable onClaim) {
        final GameManager gameManager = GameManager.getInstance();
        if (gameManager.isRewardAvailable()) {
            String s = "You don't have enough gold, watch video to get " + goldAmount + " gold";
            ChoiceDialog d = new ChoiceDialog();
            d.showChoice(s, onCancel, () -> {
                grantGoldAfterAd(gameManager, goldAmount, onClaim);
            }, "Cancel", "Watch");
        } else {
            // onCancel is run without a null check here, so callers must pass a non-null onCancel.
            onCancel.run();
        }
    }

    private static void grantGoldAfterAd(final GameManager gameManager, final long goldAmount, final Runnable onClaim) {
        // Gold is granted only from inside the ad's result callback, never before the ad finishes.
        gameManager.showRewardedAd(rewardGranted -> {
            grantGold(gameManager, goldAmount, onClaim, rewardGranted);
        });
    }

    private static void grantGold(final GameManager gameManager, final long goldAmount, final Runnable onClaim, boolean rewardGranted) {
        // If the ad was not rewarded, no gold is added, no message is shown and onClaim does not
        // run.
        if (!rewardGranted) {
            return;
        }
        gameManager.setPlayerAmount(gameManager.getPlayerAmount() + goldAmount);
        gameManager.showMessage("You get " + goldAmount + " gold.");
        if (onClaim != null) {
            onClaim.run();
        }
    }

    /**
     * Draws a dimmed overlay used behind modal dialogs.
     *
     * @param canvas canvas used for rendering
     * @param level opacity factor applied to the overlay tint
     */
    public static void drawDimOverlay(Canvas canvas, float level)
    {
        GameManager gameManager = GameManager.getInstance();
        canvas.begin();
        Engine.gl.glEnable(GLES20.GL_BLEND);
        Engine.gl.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        gameManager.painter.setProjectionMatrix(gameManager.camera.projection);
        gameManager.painter.begin(Painter.ShapeType.Filled);
        gameManager.painter.setColor(Color.SHADE);
        // Alpha is set after setColor so that setColor does not overwrite it. It is capped at 0.7:
        // a level of 1.0 gives 0.7, and 0.4 stays 0.4.
        gameManager.painter.getColor().a = Math.min(level, 0.7f);
        gameManager.painter.fillRect(0, 0, ScreenScale.screenWidth, ScreenScale.screenHeight);
        gameManager.painter.end();
        canvas.end();
    }

    /**
     * Animates a set of gold sprites flying from an origin point toward the player's balance label.
     *
     * @param origin starting position for the animation
     * @param coins number of coins used when computing the burst amount
     * @param onFinish callback invoked when the animation completes
     */
    public static void showGoldRewardAnimation(Vector2 origin, long coins, Runnable onFinish) {
        // More than 3000 coins gives a burst of 5 sprites. Exactly 3000 or fewer gives 3.
        int maxCoinBurst = coins > 3000 ? 5 : 3;
        LobbyScene currentScene = (LobbyScene) GameManager.getInstance().getCurrentScreen();
        // With no current screen, nothing is animated and onFinish is never called.
        if (currentScene == null) {
            return;
        }

        Label balanceLabel = currentScene.balanceLabel;
        // Example: a label at x 500 with width 100 gives targetX 500 - 50 - 10 = 440.
        float targetX = balanceLabel.getX() - balanceLabel.getWidth() / 2 - 10;
        float targetY = balanceLabel.getY() - balanceLabel.getHeight() / 2;

        for (int i = 0; i < maxCoinBurst; i++) {
            final int current = i;
            final int total = maxCoinBurst;
            final Sprite coinSprite = new Sprite(GameManager.getInstance().getAssets().findRegion("common_gold_big"));
            coinSprite.setCenter(origin.x, origin.y);
            coinSprite.setSize(coinSprite.getWidth() * 1.4f, coinSprite.getHeight() * 1.4f);
            coinSprite.setRotation(0);
            // Starts are staggered by 0.1 s and each move takes 0.2 s. With 5 coins the last
            // starts at 0.4 s and arrives at 0.6 s.
            coinSprite.addAction(Actions.sequence(
                    Actions.delay(i * 0.1f),
                    Actions.scaleTo(1.0f, 1.0f),
                    Actions.moveTo(targetX, targetY, 0.2f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Only the last coin runs onFinish. It starts last and moves for the
                            // same time as the others, so it also finishes last.
                            if (current == total - 1 && onFinish != null) {
                                onFinish.run();
                            }
                            // Each sprite removes itself from the stage when it arrives, so
                            // nothing needs cleaning up afterwards.
                            coinSprite.remove();
                        }
                    })));

            GameManager.getInstance().gameStage.addActor(coinSprite);
        }
    }
}
