/*
 * Builds the lobby: a background, a character image, two room buttons and a top bar with avatar,
 * balance, sound toggle, task button and red dot, and it may open the daily bonus popup at once.
 * Room buttons call enterRoom, which moves to a RoomScene only when the balance is above 100. d
 * puts the scene alone on the shared stage and registers it with the default EventBus, and m
 * unregisters it. While registered, events refresh the balance label, the task red dot and the
 * avatar. Play statistics are logged once through a static flag.
 */
package scenes;

import core.Engine;
import d1.d_2;
import d1.l_2;

import j1.f_2;

import java.util.HashMap;

import l1.m_2;

import q0.r_2;

import z0.b_2;

import app.audio.GameAssets;

import base.BaseScene;

import app.game.GameManager;

import app.ui.AvatarPopup;
import app.ui.DailyBonusPopup;
import app.ui.TaskScreen;

import game.poker.TextureFactory;
import game.poker.DataChangedEvent;
import game.poker.GameDialogs;
import game.poker.LongPair;
import game.poker.MenuItem;
import game.poker.ScoreFormatter;
import game.poker.ScreenScale;
import game.poker.TaskManager;
import game.poker.WidgetFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LobbyScene extends BaseScene implements r_2 {

	public l1.e_2 avatarButton;
	public b_2 balanceLabel;
	public l1.e_2 soundButton = null;
	DailyBonusPopup dailyBonusPopup = null;
	public l1.e_2 taskRedDot = null;
	public b_2 titleLabel = null;
	public GameManager game = GameManager.getInstance();
	/**
	 * Order matters: buildUi sets avatarButton, balanceLabel and taskRedDot, which the event
	 * handlers and updateRedDot use. reportStats runs after the scene is built.
	 */
	public LobbyScene() {
		// Created before buildUi, which may call openDailyBonus and would otherwise add a null layer.
		dailyBonusPopup = new DailyBonusPopup(this);
		graphics.Texture bg = TextureFactory.createLinearTexture("images/menu_bg.jpg");
		WidgetFactory.addCenteredSprite(new l_2(bg), ScreenScale.screenWidth, ScreenScale.screenHeight, content);
		j1.b_2 girl = new l1.e_2(game.getAssets().getTexture("girl"));
		girl.s0(girl.O()/2, girl.C()/2,1);
		addLayer(girl);
		buildRoomButtons();
		buildUi();
		reportStats();
	}

	private void buildRoomButtons() {
		j1.e_2 roomButtons = new j1.e_2();
		addLayer(roomButtons);
		float w = ScreenScale.screenWidth;
		float h = ScreenScale.screenHeight;
		int fontSize = 46;
		m_2.b_2 bartype = m_2.b_2.kScale;
		String[] keys = {"classic", "unlimit"};
		String[] labels = {"CLASSIC", "NO LIMIT"};
		String fontName = GameAssets.fontPath;
		c1.b_2 fontColor = c1.b_2.e;
		int roomCount  = 2;
		float space = ScreenScale.scaleMin * 40;
		for (int i = 0; i < roomCount; i++) {
			m_2 button = new m_2(game.getAssets().getTexture(keys[i]),bartype);
			b_2 lbl = new b_2(fontName,labels[i],fontColor,fontSize);
			lbl.N0(i==0 ? GameDialogs.CLASSIC_OUTLINE_COLOR : GameDialogs.OUTLINE_COLOR,6);
			lbl.M0(true);
			lbl.s0(button.O() /2, 45.0f,1);
			button.I0(lbl);
			button.o0((String.valueOf(i)));
			// Places the two buttons side by side with a gap of space, centred on w / 2 + 200.
			// With w = 1280, button width 300 and space 40, startX is 520 and the centres are 670
			// and 1010.
			float startX =(w * 1 / 2) -button.O() - space/2+200;
			float xs = startX + i * (button.O() + space) + button.O()/2;
			float ys = h * 1 / 2;
			button.s0(xs, ys,1);
			// A copy is needed because the lambda may only capture an effectively final variable,
			// and i keeps changing.
			int id = i;
			button.i1(() -> enterRoom(id));
			roomButtons.I0(button);
		}
	}

    private static void showNotEnoughGold(){ GameManager.getInstance().showMessage("You don't have enough gold."); }

	private void enterRoom(int roomNum) {
		GameManager.getInstance().getFeedback().playClick();
		// The check is strictly greater, so a balance of exactly 100 is refused. The click event
		// is logged after the screen switch, with Classic for index 0 and the other label for
		// index 1.
		if(game.getPlayerAmount()>100){
			game.setScreen(new RoomScene(roomNum == 0));
			HashMap<String, String> params = new HashMap<>();
			params.put("RoomType",roomNum==0 ? "Classic" : "Unlimite");
			app.ads.AdsManager.getInstance().logEvent("ClickRoom", params);
		}
		else {

			// On refusal, the message goes through GameDialogs.runDelayed with 1000 instead of
			// being shown at once.
			GameDialogs.runDelayed(1000, LobbyScene::showNotEnoughGold, null);
		}

	}
	private void openTasks() {
		GameManager.getInstance().getFeedback().playClick();
		addLayer(new TaskScreen());
	}

	private void openDailyBonus() {
		dailyBonusPopup.rebuildDays();
		this.addLayer(dailyBonusPopup);
	}

	public void updateRedDot() {
		boolean hasReward = TaskManager.hasClaimable();
		taskRedDot.z0(hasReward);
	}

	/**
	 * The event's value is ignored; the label re-reads the balance from GameManager and formats
	 * it.
	 */
	@Subscribe
	public void onBalanceChanged(LongPair amount) {
		balanceLabel.O0(ScoreFormatter.format(game.getPlayerAmount()));
	}

	@Subscribe
	public void onTasksChanged(DataChangedEvent event) {
		updateRedDot();
	}

	@Subscribe
	public void onAvatarChanged(MenuItem item) {
		avatarButton.M0(item.graphic);
	}

	@Override
	public boolean onBackPressed() {
		Engine.app.f();
		return true;
	}

	void buildUi(){
		float w = ScreenScale.screenWidth;
		float h = ScreenScale.screenHeight;
		float pw = ScreenScale.paddingX;
		float ph = ScreenScale.paddingY;
		d_2 drawable = new d_2(game.getAssets().findRegion("top_bar"), 50, 50, 10, 10);
		m1.i_2 barDrawable = new m1.i_2(drawable);
		l1.e_2 topBar = new l1.e_2(barDrawable);
		topBar.n0(100);
		topBar.A0(400);
		topBar.r0(-60,h - topBar.C());
		content.I0(topBar);


		j1.b_2 headerFrame = WidgetFactory.addSpriteSized(game.getAssets().findRegion("headerFrame"), 20, topBar.S(1), 8, 90, 90, content);
		avatarButton = WidgetFactory.addSpriteSized(game.getAssets().findRegion(GameManager.getInstance().getAvatarKey()),headerFrame.Q(1),headerFrame.S(1),1,headerFrame.O()-6,headerFrame.C()-6,content);
		avatarButton.q(new m1.d_2() {
			@Override
			public void l(f_2 event, float x, float y) {
				game.getFeedback().playClick();
				addLayer(new AvatarPopup());
			}
		});

		j1.b_2 avatarFrame = WidgetFactory.addSpriteNatural(game.getAssets().findRegion("ava_overlay"), avatarButton.Q(16)+ 20, avatarButton.S(1), 9, content);
		String val = ScoreFormatter.format(GameManager.getInstance().getPlayerAmount());
		balanceLabel = new b_2("",val,ScreenScale.defaultColor, 28);
		balanceLabel.Q0();
		balanceLabel.s0(avatarFrame.Q(1), avatarFrame.S(1)-1, 1);
		content.I0(balanceLabel);

		// Stored in a static field of DailyBonusPopup. It must exist before refreshClaimButton and
		// the W check below read it.
		DailyBonusPopup.bonusButton = WidgetFactory.addSpriteSized(game.getAssets().findRegion("reddot"), 1000*1000, 0, 10, 30, 30, content);

		boolean isSound = GameManager.getInstance().getFeedback().isOn();
		String soundName = isSound? "button_sound_on" : "button_sound_off";
		soundButton  = WidgetFactory.addSpriteNatural(game.getAssets().findRegion(soundName), 0, 0, 16,content);
		soundButton.r0(w - soundButton.O() - pw,h - soundButton.C() - ph);
		soundButton.q(new m1.d_2() {
			@Override
			public void l(f_2 event, float x, float y){
				GameManager.getInstance().getFeedback().toggle();
				GameManager.getInstance().getFeedback().playClick();
				// The icon is chosen from the state after toggle, so it shows the new setting.
				String soundName = GameManager.getInstance().getFeedback().isOn() ? "button_sound_on" : "button_sound_off";
				soundButton.M0(new m1.l_2(GameAssets.instance.findRegion(soundName)));
			}
		});

		m_2 task = WidgetFactory.addImageNatural(game.getAssets().findRegion("button_task"), 0, 0, 16,content);
		task.r0(soundButton.P()-task.O()-20,soundButton.R());
		task.i1(this::openTasks);
		taskRedDot = WidgetFactory.addSpriteSized(game.getAssets().findRegion("reddot"),task.Q(18) - 0, task.S(18)  -0,18,20,20,content);
		DailyBonusPopup.refreshClaimButton();

		// This can open the popup during construction, which is why dailyBonusPopup is created
		// first.
		if(DailyBonusPopup.bonusButton.W()) openDailyBonus();
		updateRedDot();
	}


	@Override
	public void m() {
		// Pairs with the register call in d, so a scene that is left no longer receives balance,
		// task or avatar events.
		EventBus.getDefault().unregister(this);
	}
	// MARK: - Lifecycle
	@Override
	public void d()
	{
		GameManager.getInstance().tweenManager.b();
		GameManager.getInstance().gameStage.clear();
		GameManager.getInstance().gameStage.addActor(this);
		EventBus.getDefault().register(this);
	}
	@Override
	public void f(float delta) {}


	@Override
	public void b(int width, int height) {}
	@Override
	public void pause() {}
	@Override
	public void resume() {}

	/**
	 * Static, so only the first lobby built in the process reports; lobbies built again after
	 * leaving a room return at once.
	 */
	static boolean statsSent = false;
	void reportStats(){
		if(statsSent) return;
		statsSent = true;
		final int totalGames 	= GameManager.getInstance().getGameTotalTimes();
		final int totalWins 	= GameManager.getInstance().getGameWinTotalTimes();
		final  long gold		= GameManager.getInstance().getPlayerAmount();
		// Win rate as a percentage rounded to the nearest 5: 7 wins of 20 games gives 35, and 2 of
		// 3 gives 66.7, then 65. Math.max keeps zero games from dividing by zero and gives 0.
		int winRate = Math.round(100.0f * totalWins / Math.max(1.0f, totalGames) / 5) * 5;
		// Counts are rounded to the nearest 10 and gold to the nearest 1000: 25 games gives 30,
		// and 1234567 gold gives 1235000.
		int playTimes = Math.round(totalGames *1f/10)*10;
		int winTimes = Math.round(totalWins*1f/10)*10;
		int roundedGold = Math.round(gold*1f/1000)*1000;
		HashMap<String, String> params = new HashMap<>();
		params.put("PlayTimes", playTimes+"");
		params.put("WinTimes", winTimes+"");
		params.put("WinRate", winRate+"");
		params.put("Gold", roundedGold+"");
		app.ads.AdsManager.getInstance().logEvent("PlayTimes", params);
	}
}
