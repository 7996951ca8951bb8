/*
 * Shows a message with either a two-button choice or a single OK button, drawing
 * GameDialogs.drawDimOverlay before its own widgets. showChoice and showOk set the message, pick
 * the button set through setOkMode and store the actions, then attach the dialog to the BaseLayer
 * that GameManager.e() returns. Each button runs its stored action if one is set, then closeDialog
 * plays a click and closes.
 */
package app.ui;

import l1.e_2;

import m1.d_2;

import z0.b_2;

import app.game.GameManager;

import app.audio.GameAssets;

import game.poker.GameDialogs;
import game.poker.ScreenScale;
import game.poker.WidgetFactory;

import base.BaseLayer;

public class ChoiceDialog extends BasePopup {
	e_2 background = null;
	public j1.e_2 noButton;
	public j1.e_2 yesButton;
	public j1.e_2 okButton;
	public b_2 messageLabel;

	/**
	 * Actions stay set after a close until replaced: showChoice never resets onOk and showOk never
	 * resets onNo or onYes, so old callbacks are kept while setOkMode passes false to their
	 * buttons' z0.
	 */
	public Runnable onNo;
	public Runnable onYes;
	public Runnable onOk;

	public ChoiceDialog() {
		this.background = WidgetFactory.addSpriteSized(
				GameAssets.instance.findRegion("bg_middle_title"),
				ScreenScale.screenWidth / 2,
				ScreenScale.screenHeight / 2,
				1,
				660,
				380,
				this.content);

		this.messageLabel = new b_2(
				"",
				"",
				c1.b_2.e,
				30,
				3,
				true,
				1,
				(int)(this.background.O() - 120),
				0
		);

		this.messageLabel.s0(
				this.background.Q(1),
				this.background.S(1) + 20,
				1
		);

		this.messageLabel.A0(this.background.O() - 120);
		this.messageLabel.P0(true);
		this.content.I0(this.messageLabel);

		// All three buttons share one row: the two choice buttons sit 60 either side of centre and
		// OK at centre, which is why setOkMode treats them as opposite sets.
		float buttonY = this.background.S(4) + 40;

		this.noButton = WidgetFactory.addLabeledButtonNatural(
				"KHÔNG",
				c1.b_2.e,
				1.0F,
				GameAssets.instance.findRegion("ButtonRed"),
				ScreenScale.screenWidth / 2 - 60,
				buttonY,
				20,
				this.content);

		this.yesButton = WidgetFactory.addLabeledButtonNatural(
				"CÓ",
				c1.b_2.e,
				1.0F,
				GameAssets.instance.findRegion("ButtonBlue"),
				ScreenScale.screenWidth / 2 + 60,
				buttonY,
				12,
				this.content
		);

		this.okButton = WidgetFactory.addLabeledButtonNatural(
				"OK",
				c1.b_2.e,
				1.0F,
				GameAssets.instance.findRegion("ButtonBlue"),
				ScreenScale.screenWidth / 2,
				buttonY,
				4,
				this.content
		);

		this.okButton.q(new d_2() {
			@Override
			public void l(j1.f_2 ev, float x, float y) {
				// A null action is allowed; the dialog then just closes.
				if (ChoiceDialog.this.onOk != null) {
					ChoiceDialog.this.onOk.run();
				}
				ChoiceDialog.this.closeDialog();
			}
		});

		this.noButton.q(new d_2() {
			@Override
			public void l(j1.f_2 ev, float x, float y) {
				if (ChoiceDialog.this.onNo != null) {
					ChoiceDialog.this.onNo.run();
				}
				ChoiceDialog.this.closeDialog();
			}
		});

		this.yesButton.q(new d_2() {
			@Override
			public void l(j1.f_2 ev, float x, float y) {
				if (ChoiceDialog.this.onYes != null) {
					ChoiceDialog.this.onYes.run();
				}
				ChoiceDialog.this.closeDialog();
			}
		});

		this.messageLabel.y0(j1.i_2.enabled);
	}

	public void closeDialog() {
		GameManager.getInstance().getFeedback().playClick();
		this.close();
	}

	/**
	 * OK gets okMode and the other two get its negation, so the two sets always receive opposite
	 * values.
	 */
	public final void setOkMode(boolean okMode) {
		this.okButton.z0(okMode);
		this.noButton.z0(!okMode);
		this.yesButton.z0(!okMode);
	}

	public void showChoice(String message, Runnable noAction, Runnable yesAction, String noText, String yesText) {
		this.messageLabel.O0(message);
		this.messageLabel.M0(true);
		this.setOkMode(false);
		this.onNo = noAction;
		this.onYes = yesAction;
		// Takes child 1 of each button's T0() list as its label and casts it to b_2; fewer
		// children or a different type there would throw.
		b_2 noLabel = (b_2)this.noButton.T0().get(1);
		b_2 yesLabel = (b_2)this.yesButton.T0().get(1);
		noLabel.O0(noText);
		noLabel.M0(true);
		noLabel.N0(GameDialogs.colorRed, 2);
		yesLabel.O0(yesText);
		yesLabel.M0(true);
		yesLabel.N0(GameDialogs.colorBlue, 2);

		// A null from e() leaves the dialog configured but never attached, with nothing reported;
		// a non-BaseLayer result would fail the cast.
		BaseLayer layer = (BaseLayer)GameManager.getInstance().e();
	
		if(layer != null) {
			layer.addLayer(this);
		}
	}

	/**
	 * Unlike showChoice, plays a click on open and leaves the label's M0 setting and the button
	 * texts as they were.
	 */
	public void showOk(String message, Runnable okAction) {
		GameManager.getInstance().getFeedback().playClick();
		this.setOkMode(true);
		this.onOk = okAction;
		this.messageLabel.O0(message);
		BaseLayer layer = (BaseLayer)GameManager.getInstance().e();

		if(layer != null) {
			layer.addLayer(this);
		}
	}

	@Override
	public void w(d1.a_2 batch, float parentAlpha) {
		// The overlay is drawn before super.w, so the dialog's own widgets land on top of it.
		GameDialogs.drawDimOverlay(batch, parentAlpha);
		super.w(batch, parentAlpha);
	}
}
