package app.game;

import android.opengl.GLES20;

import app.audio.GameAssets;
import app.pool.ScaleMode;
import camera.ViewCamera;
import core.BaseGame;
import core.Engine;
import core.InputChain;
import core.Preferences;
import org.greenrobot.eventbus.EventBus;
import game.poker.EmptyShapeAdapter;
import game.poker.GameData;
import game.poker.LongPair;
import game.poker.ScreenScale;
import game.poker.ShapeAdapter;
import game.poker.ShapeRef;
import game.poker.ToastMessage;
import graphics.DrawBatch;
import graphics2d.Shape;
import input.KeyInputHandler;

import java.util.Calendar;
import java.util.Date;

import messaging.MessageQueue;
import render.Painter;
import scenes.LoadingScene;
import settings.FeedbackSettings;
import stage.GameStage;
import tween.TweenRunner;
import tween.TweenSetup;
import viewport.ScaledViewport;

/**
 * Game entry point. The host may be null; calls that go to the host then fall back to local
 * behaviour or do nothing.
 */
public class GameManager extends BaseGame {

    private GameHost host;
    public ViewCamera camera ;
    public MessageQueue eventBus = new MessageQueue();
    protected FeedbackSettings feedback = new FeedbackSettings();

    public GameAssets assets = new GameAssets(this);
    public TweenRunner tweenManager = new TweenRunner();
    public GameStage gameStage;
    public Preferences preferences;
    public Painter painter;

    public GameManager(GameHost host) {
        this.host = host;
    }

    /**
     * Saves the total of games that the user won
     * @param times
     */
    public void setGameWinTotalTimes (int times){
        GameData.saveInt("game_win_total_times",times);
    }

    /**
     * This method will return the total of game play that the user win
     * @return Integer
     */
    public int getGameWinTotalTimes(){
        return GameData.loadInt("game_win_total_times", 0);
    }

    /**
     * Calling this method will flag the game as rateUSDone
     */
    public void setRateUsDone (){
        GameData.saveBoolean("rateUS",true);
    }

    /**
     * Returning this method indicate if the user has done rating (even if they click no)
     * , return true. Else return false
     */
    public boolean isRateUsDone(){
        return GameData.loadBoolean("rateUS",false);
    }

    /**
     * This method will trigger host rewarded ad and notify when done.
     * If host not provided, the callback will be invoked with false.
     */
    public void showRewardedAd(RewardCallback callback) {
        // With no host, the callback gets false at once. With no host and a null callback, nothing
        // happens.
        if (host != null) host.requestRewardedAd(callback);
        else if (callback != null) callback.onResult(false);
    }

    /**
     * Show a small message via host (fallback to a toast message if host not provided)
     */
    public void showMessage(String message) {
        if (host != null) host.showToast(message);
        else ToastMessage.show(message,2000L).restart();
    }

    /**
     * Vibrates the device if enabled in the settings
     */
    public void vibrate(){
        if (getFeedback().isVibrationEnabled()) {
            Engine.input.vibrate(200);
        }
    }

    ///---------------- Game Overridden methods
    @Override
    public void dispose() {
        // Assumes create has run, since gameStage and painter are only assigned there.
        gameStage.dispose();
        painter.dispose();
        assets.release();
    }

    @Override
    public void resize(int x, int y) {
        gameStage.getViewport().update(x, y);
    }

    @Override
    public void create() {
        /**
         * Set instance of this class
         */
        GameManager.instance = this;
        ScreenScale.updateScale();
        camera = new ViewCamera();
        camera.setOrtho(false, ScreenScale.screenWidth, ScreenScale.screenHeight);
        camera.update();
        feedback.attach(assets);
        preferences = Engine.app.getPreferences("teenpatti");
        gameStage = new GameStage(new ScaledViewport(ScaleMode.standard, ScreenScale.screenWidth, ScreenScale.screenHeight), new DrawBatch());
        gameStage.getBatch().setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        painter = new Painter();
        TweenSetup.register(d1.i_2.class,new ShapeAdapter());
        TweenSetup.register(ShapeRef.class,new EmptyShapeAdapter());
        TweenSetup.setAttributeLimit(20);
        // Reads preferences, so it must run after preferences is assigned above.
        checkDailyLogin();
        InputChain multi = new InputChain();
        multi.add(gameStage);
        multi.add(new KeyInputHandler());
        Engine.input.setInputProcessor(multi);
        Engine.input.setCatchBackKey(true);
        new GameData();
        setScreen(new LoadingScene(this));
    }

    @Override
    public void render() {
        // Tweens advance by the frame delta before anything is drawn this frame.
        tweenManager.update(Engine.graphics.getDeltaTime());
        // clear the color buffer and enable alpha blending
        Engine.gl.glClearColor(0, 0, 0, 0);
        Engine.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Engine.gl.glEnable(GLES20.GL_BLEND);
        Engine.gl.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // The current screen is drawn first and gameStage after it, so the stage draws over the
        // screen.
        super.render();
        gameStage.act();
        gameStage.draw();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    //------------ Game methods ---------------------- //
    public GameAssets getAssets() {
        return assets;
    }

    /**
     * this method fetches name of current player
     *
     * @return String
     */
    public String getPlayerName() {
        return preferences.getString("player_name", "Guest");
    }

    /**
     * this method will fetch the amount of the current player
     *
     * @return Long
     */
    public long getPlayerAmount() {
        // A player with no saved amount starts at 1000.
        return preferences.getLong("player_amount", 1000L);
    }

    /**
     * This method save the total amount; negative values are saved as 0
     *
     * @param amount Long value of the amount that will be saved
     */
    public void setPlayerAmount(long amount) {
        // Negative totals are stored as 0, but the event below still carries the amount as passed
        // in.
        if (amount >= 0) {
            preferences.putLong("player_amount", amount).flush();
        } else {
            preferences.putLong("player_amount", 0L).flush();
        }
        EventBus.getDefault().post(new LongPair(amount, 0L));
    }

    /**
     * This method should be use during update of total amount that are additive
     */
    public void addPlayerAmount(long amount) {
        long total = this.getPlayerAmount() + amount;
        this.setPlayerAmount(total);
        // The host gets the change, while the event in setPlayerAmount gets the new total.
        // Example: 1000 held, add -1500: stored 0, event -500, host -1500.
        notifyCoinsChanged(amount);
    }

    /**
     * This methods fetches total game that user has been played. It returns
     * and Integer
     * @return Integer game played;
     */
    public int getGameTotalTimes(){
        return GameData.loadInt("game_total_times", 0);
    }

    /**
     * Set the total games played
     * @param times Integer for total times
     */
    public void setGameTotalTimes(int times){
        GameData.saveInt("game_total_times",times);
    }

    /**
     * This method will returns if the player has collected or not
     * @return boolean value for is today collected
     *          true if today collected else false
     */
    public boolean isTodayCollected(){
        return preferences.getBoolean("is_today_collected",false);
    }

    /**
     * Get the avatar of the current player
     * @return the resource key for the avatar (for example avatar1)
     */
    public String getAvatarKey(){
        // avatar_index defaults to 1, which gives "avatar1".
        return "avatar"+ GameData.loadInt("avatar_index",1);
    }

    public void setTodayCollected(boolean isCollected){
        preferences.putBoolean("is_today_collected",isCollected).flush();
    }

    /**
     * Moves the daily bonus streak on by one only when the last launch was yesterday and that
     * bonus was collected. Any other launch on a day other than the last one resets the streak to
     * day 0. A second launch on the same day changes nothing.
     */
    private void checkDailyLogin(){
        //First time launch the game
        if(!preferences.contains("last_app_launched_date")){
            // On first launch the saved date is today, so neither branch below changes anything.
            preferences.putLong("last_app_launched_date",new Date().getTime()).flush();
            preferences.putInt("daily_bonus_day", 0).flush();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();
        Date today = new Date();
        Date lastUserTimeLaunchedDay = new Date(preferences.getLong("last_app_launched_date",new Date().getTime()));
        //The user is launching app next day
        if (formatDate(lastUserTimeLaunchedDay).equals(formatDate(yesterday)) && isTodayCollected()){
            preferences.putLong("last_app_launched_date",today.getTime()).flush();
            // The day counts 0 to 6 and wraps: (6 + 1) % 7 = 0.
            preferences.putInt("daily_bonus_day",(getDailyBonusDay() + 1) % 7).flush();
            setTodayCollected(false);
        }
        //last launch was not today: restart the bonus days
        else if(!formatDate(lastUserTimeLaunchedDay).equals(formatDate(today))){
            preferences.putLong("last_app_launched_date",today.getTime()).flush();
            preferences.putInt("daily_bonus_day", 0).flush();
            setTodayCollected(false);
        }
    }

    private String formatDate(Date date){
        // Compares by local calendar day only. getMonth is 0-based and getYear counts from 1900,
        // hence the +1 and +1900.
        return date.getDate() + "/" + (date.getMonth() + 1) + "/" + (date.getYear() + 1900);
    }

    public int getDailyBonusDay(){
        return preferences.getInt("daily_bonus_day",0);
    }

    public void notifyCoinsChanged(long amount) {
        if (host != null) host.onCoinsChanged(amount);
    }

    /**
     * Notifies the host that the game is ready
     */
    public void notifyReady() {
        if (host != null) host.onReady();
    }

    public Shape getAvatarTexture(){
        return getAssets().getTexture(getAvatarKey());
    }

    /**
     * Null until create has run.
     */
    public static GameManager getInstance(){
        return instance;
    }

    static GameManager instance;

    /**
     * Called when the room screen is left: stops the tweens of the table's cards.
     */
    public void onRoomExit() {
        tweenManager.b();
    }

    public FeedbackSettings getFeedback() {
        return feedback;
    }

    public boolean isRewardAvailable() {
        if (host !=null ) return host.isRewardAvailable();
        else return false;
    }
}
