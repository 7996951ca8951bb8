package scenes;

import d1.l_2;

import j1.f_2;

import l1.m_2;

import m1.d_2;

import q0.r_2;

import z0.b_2;

import app.audio.GameAssets;

import base.BaseScene;

import app.game.GameManager;

import game.table.GameTable;

import app.ui.ChoiceDialog;
import app.ui.PokerPopup;
import app.ui.TaskScreen;

import game.poker.TextureFactory;
import game.poker.DataChangedEvent;
import game.poker.GameDialogs;
import game.poker.ScreenScale;
import game.poker.TaskManager;
import game.poker.WidgetFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomScene extends BaseScene implements r_2 {


	public l1.e_2 redDot;
	public GameTable table;
	public final GameManager game = GameManager.getInstance();
	public RoomScene(boolean limited) {
		j1.b_2 img = new l1.e_2(new l_2(TextureFactory.createLinearTexture("images/room_bg.jpg")));
		img.w0(ScreenScale.screenWidth, ScreenScale.screenHeight);
		content.I0(img);
		long boot =roundBet(game.getPlayerAmount());
		table = new GameTable(this);
		table.table.setBlind(boot);
		addLayer(table);
		handRankScreen = new PokerPopup();
		setLimited(limited);
		buildUi();
	}
	private void onBackClicked() {
		onBackPressed();
	}

	@Override
	public void m() {
		game.onRoomExit();
		game.getFeedback().stop();
		EventBus.getDefault().unregister(this);
	}
    void buildUi(){

		float w = ScreenScale.screenWidth;
		float h = ScreenScale.screenHeight;
		float pw = ScreenScale.paddingX;
		float ph = ScreenScale.paddingY;
		long bootPrice = table.table.getBlind();
		long blind =  table.table.getBlindLimit();
		long chaal = table.table.getMaxStake();
		long pot =   table.table.getMaxPot();
		String limitsText = "Boot Amount:"+bootPrice + " | "+
						   "Blind Limit:"+(blind == 0 ? "Unlimited" +"" : blind+"")+ " | "+
						   "Chaal Limit:"+(chaal == 0 ? "Unlimited" +"" : chaal+"") + " | " +
						   "Pot Limit:"+(pot == 0 ? "Unlimited" +"" : pot+"");
		b_2 limitsLabel = new b_2(GameAssets.fontPath, limitsText, c1.b_2.e, 22);
		limitsLabel.N0(GameDialogs.OUTLINE_COLOR, 3);
		limitsLabel.M0(true);
		limitsLabel.Q0();
        limitsLabel.s0(ScreenScale.screenWidth/2, ScreenScale.screenHeight- limitsLabel.C()/2- 8, 1);
		addLayer(limitsLabel);

        m_2 back  = WidgetFactory.addImageNatural(GameAssets.instance.findRegion("button_back"),   15.0F, h - 15, 10,content);
		back.i1(this::onBackClicked);

		boolean isSound = game.getFeedback().isOn();
		String soundName = isSound? "button_sound_on" : "button_sound_off";
		l1.e_2 sound = WidgetFactory.addSpriteNatural(GameAssets.instance.findRegion(soundName), 0, 0, 16,content);
		sound.r0(w - sound.O() - pw,h - sound.C() - ph);
		sound.q(new d_2() {
			@Override
			public void l(f_2 event, float x, float y){
				game.getFeedback().toggle();
				game.getFeedback().playClick();
				String soundName = game.getFeedback().isOn() ? "button_sound_on" : "button_sound_off";
				sound.M0(new m1.l_2(GameAssets.instance.findRegion(soundName)));
			}
		});

		m_2 rank = WidgetFactory.addImageNatural(GameAssets.instance.findRegion("button_handrank"), back.Q(1)+back.O()+20,back.S(1), 1,content);
		rank.i1(this::openHandRank);

		m_2 task = WidgetFactory.addImageNatural(GameAssets.instance.findRegion("button_task"), 0, 0, 16,content);
		task.s0(sound.Q(1)-sound.O()-20,sound.S(1),1);
		task.i1(this::openTasks);

		redDot = WidgetFactory.addSpriteSized(GameAssets.instance.findRegion("reddot"),task.Q(18) - 0, task.S(18)  -0,18,20,20,content);
		updateRedDot();
	}
	public void setLimited(boolean value) {
		table.table.setLimited(value);
	}
	public void goToLobby(){
		game.setScreen(new LobbyScene());
	}

	@Override
	public boolean onBackPressed(){
		game.getFeedback().playClick();
		ChoiceDialog dialog = new ChoiceDialog();
		dialog.showChoice("Do you want to Quit?", null, this::goToLobby, "Cancel", "Confirm");
		return true;
	}


	// Rounds a hundredth of the gold down and clamps it to [2, 1000000000].
	public long roundBet(long bet) {
		long roundedBet = (long)(bet / 100.0F);
		if (Long.toString(roundedBet).length() > 1) {
			long step = Long.parseLong("5" + new String(new char[Long.toString(roundedBet).length() - 2]).replace("\u0000", "0"));
			long remainder = roundedBet % step;
			if (remainder != 0L) {
				roundedBet -= remainder;
			}
		} else if (roundedBet % 2L != 0L) {
			roundedBet -= 1L;
		}

		if (roundedBet < 2L) {
			return 2L;
		} else {
			return roundedBet > 1000000000L ? 1000000000L : roundedBet;
		}
	}
	public PokerPopup handRankScreen;
	private void openHandRank() {
		GameManager.getInstance().getFeedback().playClick();
		this.addLayer(this.handRankScreen);
	}
	private void openTasks() {
		GameManager.getInstance().getFeedback().playClick();
		addLayer(new TaskScreen());
	}
	public void updateRedDot() {
		boolean hasReward = TaskManager.hasClaimable();
		redDot.z0(hasReward);
	}

	@Subscribe
	public void onTasksChanged(DataChangedEvent event) {
		updateRedDot();
	}
	// ===== Lifecycle =====
	@Override
	public void d() {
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
}
