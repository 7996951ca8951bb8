/*
 * Shows a seven-day reward grid whose open days come from DailyTaskTracker.checkDailyReward keyed
 * by "dailyPast", with per-day claim flags daily1 to daily7 in GameData. rebuildDays replaces the
 * card container and places seven cards built by createDayCard. Clicking an open card sets its
 * flag, plays the gold animation, adds the reward to the player's amount and refreshes the static
 * bonusButton through refreshClaimButton. The constructor builds only the background, title and
 * close button, so rebuildDays must run before any day appears.
 */
package app.ui;

import android.util.Log;

import g1.k_2;

import l1.e_2;

import m1.d_2;

import app.game.GameManager;

import scenes.LobbyScene;

import game.poker.DailyTaskTracker;
import game.poker.GameData;
import game.poker.GameDialogs;
import game.poker.ScreenScale;

public class DailyBonusPopup extends BasePopup {

	/**
	 * Set by each constructor, so it refers to the most recently built popup.
	 */
	public static DailyBonusPopup instance;
	protected j1.e_2 dayGroup = null;
	public int columns = 3;
	e_2 background = null;
	GameManager game = null;
	LobbyScene host = null;
	/**
	 * Indexed by day 1 to 7; slot 0 is never read, so dayRewards[day] needs no offset and day 7
	 * pays 8000.
	 */
	public long dayRewards[] = {0L, 500L, 1000L, 1500L, 2000L, 3000L, 5000L, 8000L};
	public static e_2 bonusButton;

	public DailyBonusPopup(LobbyScene host) {
		instance = this;
		this.game = host.game;
		this.host = host;
		// bg
		this.background = new e_2(this.game.assets.getDrawable("bg_middle_title"));
		this.background.w0(800, 480);
		this.background.s0(ScreenScale.screenWidth / 2, 360, 1);
		I0(this.background);

		// title
		z0.b_2 title = new z0.b_2("", "DAILY BONUS", c1.b_2.e, 36);
		title.M0(true);
		title.Q0();
		title.s0(this.background.Q(1), this.background.S(2) - title.C()/2 - 10, 1);
		I0(title);

		l1.m_2 btn = new l1.m_2(game.getAssets().findRegion("btn_close"), l1.m_2.b_2.kScale);
		btn.s0(this.background.Q(16), this.background.S(2),1);
		I0(btn);
		btn.i1(new Runnable(){
				@Override public void run(){
					game.getFeedback().playClick();
					close();
				}
		});
		
		this.addOutsideClickListener(this.background, this::close);
	}

	/**
	 * Checks days 1 through past + 1 and passes true to bonusButton's z0 if any of them lacks a
	 * claim flag. With past 2, days 1 to 3 are checked and days 4 onward skipped; a null
	 * bonusButton makes the result unused.
	 */
	public static void refreshClaimButton() {
		int past = getClaimedDayCount();

		boolean canClaimToday = false;

		for (int i = 1; i <= 7; i++) {

			if (i > past + 1) continue; // không cho claim trước

			boolean claimed =
				GameData.loadBoolean("daily" + i, false);

			if (!claimed) {
				canClaimToday = true;
				break;
			}
		}
		if (bonusButton != null) {
			bonusButton.z0(canClaimToday);
		}
	}

	public static int getClaimedDayCount() {
		// resetClaims is handed over as a callback; when it runs is decided inside
		// checkDailyReward.
		return DailyTaskTracker.checkDailyReward("dailyPast", 7, new Runnable() {
				@Override public void run(){
					resetClaims();
				}
		});

	}

	public static final void resetClaims() {
		for (int i = 1; i <= 7; i++) {
			GameData.saveBoolean("daily" + i, false);
		}
	}

	public j1.e_2 createDayCard(final int day, int claimed) {
		String[] dayRegions = {"day1", "day1", "day2", "day3", "day4", "day5", "day6", "day7"};
		// day must be 1 to 7; both dayRegions and dayRewards carry a slot 0, so day 1 uses "day1"
		// and reward 500.
		final long reward = dayRewards[day];
		final c1.b_2 stateColor = new c1.b_2(-1667457793);

		final l1.f_2 dayGroup = new l1.f_2(new m1.l_2(game.getAssets().findRegion(dayRegions[day])));

		float w = dayGroup.O();
		float h = dayGroup.C();

		// reward
		float rewardY = (day == 7 ? 26 + 14 : 14);
		// Day 7 raises the reward label by 26 and uses a larger font, 36 against 30.
		int rewardSize = (day == 7 ? 36 : 30);

		final z0.b_2 lblReward = new z0.b_2("", "" + reward, GameDialogs.colorGold, rewardSize);
		lblReward.M0(true);
		lblReward.N0(new c1.b_2(993737727), 1);
		lblReward.Q0();

		// day
		z0.b_2 lblDay = new z0.b_2("", "day " + day, c1.b_2.e, 18);
		if (day == 7) {
			lblDay = new z0.b_2("", "day " + day, c1.b_2.e, 30);
			lblDay.M0(true);
			lblDay.Q0();
			lblDay.s0(dayGroup.O() / 2f, dayGroup.C() - 42 - lblDay.C() / 2, 1);
		} else {
			lblDay.M0(true);
			lblDay.Q0();
			lblDay.s0(lblDay.O() / 2 + 16, dayGroup.C() - lblDay.C() / 2 - 10, 1);
		}
		dayGroup.I0(lblDay);

		lblReward.O();
		lblReward.s0(w / 2, rewardY + lblReward.C() / 2 , 1);
		dayGroup.I0(lblReward);

		e_2 check = new e_2(game.getAssets().findRegion("sign_v"));
		check.r0((w - check.O()) / 2, (h - check.C()) / 2);
		dayGroup.I0(check);
		check.z0(false);

		final z0.b_2 fLblDay = lblDay;

		// claimed is a state, not a count: 1 makes the card clickable, 0 and 2 pass stateColor to
		// l0 of the image and both labels, and only 2 also shows the check.
		if (claimed == 1) {
			// This local dayGroup shadows the field of the same name; the field is the container
			// rebuildDays creates.
			dayGroup.q(new d_2() {
					@Override
					public void l(j1.f_2 event, float x, float y) {
						Log.d("log", "click day" + day);

						game.getFeedback().playClick();
						dayGroup.t();
						check.z0(true);
						dayGroup.I1().l0(stateColor);
						lblReward.l0(stateColor);
						fLblDay.l0(stateColor);
						float xx = dayGroup.P() + dayGroup.O() / 2f;
						float yy = dayGroup.R() + dayGroup.C() / 2f;
						GameDialogs.showGoldRewardAnimation(new k_2(xx, yy), reward, null);
						// The flag is saved before refreshClaimButton so the refresh already
						// counts this day as claimed.
						GameData.saveBoolean("daily" + day, true);
						refreshClaimButton();
						game.setPlayerAmount(game.getPlayerAmount() + reward);
					}
				});
		} else {
			dayGroup.I1().l0(stateColor);
			lblReward.l0(stateColor);
			lblDay.l0(stateColor);
			if (claimed == 2) {
				check.z0(true);
			}
		}

		return dayGroup;
	}

	public void rebuildDays() {
		if (dayGroup != null) dayGroup.g0();
		dayGroup = new j1.e_2();
		I0(dayGroup);

		float offsetX = this.O() / 2 - this.background.O() / 2;
		float offsetY = this.C() / 2 - this.background.C() / 2;

		// grid initial
		float x = 15 + offsetX, y = 374 + offsetY;

		// past is the counter plus one, so with a count of 2, days 1 to 3 get state 1 and days 4
		// to 7 get state 0 unless flagged.
		int past = getClaimedDayCount()+1;
		
		for (int i = 1; i <= 7; i++) {
				final int cloudState;
				if (i <= past) cloudState = 1;
				else cloudState = 0;

				final boolean claimed =
					GameData.loadBoolean("daily" + i, false);

				// A saved flag wins over the open state, giving 2 even for a day beyond past.
				final int claim = claimed ? 2 : cloudState;
				j1.b_2 item = createDayCard(i, claim);

				dayGroup.I0(item);

				float cardWidth = item.O();
				float cardHeight = item.C();

				k_2 v = new k_2(505 + offsetX, 20 + offsetY);
				if ((i < 7)) {
					// Days 1 to 6 fill a 3 by 2 grid: r is 1 for days 1-3 and 2 for 4-6, c is i
					// mod 3 with 0 mapped to 3. Day 5 gives r 2, c 2, so x = x0 + cardWidth + 16
					// and y = y0 - (cardHeight + 16) - cardHeight. Day 7 keeps the fixed point
					// (505, 20) plus the offsets.
					int r = (i <= 3)? 1 : 2;
					int c = (i % 3 == 0)? 3 : i % 3;

					v = new k_2(x + (c - 1) * (cardWidth + 16), y - (r - 1) * (cardHeight + 16) - cardHeight);
				}
				item.r0(v.e, v.f);
		}
	}
}
