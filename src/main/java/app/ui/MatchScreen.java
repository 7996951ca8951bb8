/*
 * Builds a popup for a side show between two players at a table. It adds a background, a title, an
 * avatar and frame for each of `table.sideShowFrom` and `table.sideShowTo` that `findPlayer`
 * resolves, a VS label, and two buttons. Side Show leads to `acceptSideShow` and Cancel leads to
 * `declineSideShow`. Each handler plays a click, closes the popup, and then hands control back to
 * the table: the first calls `resolveSideShow` and the second calls `startTurns`. Drawing puts
 * `GameDialogs.drawDimOverlay` before the popup's own draw.
 */
package app.ui;

import d1.k_2;

import l1.e_2;
import l1.m_2;

import z0.b_2;

import app.audio.GameAssets;

import app.game.GameManager;

import game.poker.GameDialogs;

import game.poker.ScreenScale;

import game.table.GameTable;

import poker.game.TablePlayer;

public class MatchScreen extends BasePopup {
    /**
     * Taken once at construction and shared by the constructor and both click handlers.
     */
    private GameManager game = GameManager.getInstance();

    public MatchScreen(GameTable table) {
        e_2 background = new e_2(game.getAssets().getDrawable("bg_middle_title"));
        background.w0(567, 340);
        background.s0(ScreenScale.screenWidth / 2, 360f, 1);
        I0(background);

        b_2 title = new b_2(GameAssets.fontPath, "Side Show", c1.b_2.e, 30);
        title.M0(true);
        title.Q0();
        title.s0(background.Q(1), background.S(2) - title.C() / 2 - 6, 1);
        I0(title);

        // `findPlayer` can yield null for either id, and each avatar block below is skipped on
        // null. With neither player found, the popup still shows the title, the VS label and both
        // buttons.
        TablePlayer fromPlayer = table.table.findPlayer(table.sideShowFrom);
        TablePlayer toPlayer = table.table.findPlayer(table.sideShowTo);
        if (fromPlayer != null) {
            e_2 frame = new e_2(fromPlayer.getFrame());
            e_2 avatar = new e_2(fromPlayer.getAvatar());
            avatar.w0(100, 100);
            // The from player sits at -150 from `background.Q(1)` and the to player at +150, the
            // same offsets the Cancel and Side Show buttons use.
            avatar.s0(background.Q(1) - 150, background.S(1) + 40, 1);
            I0(avatar);
            // The frame's values are read from the avatar after `s0` has placed it, with 3
            // subtracted and 6 added, so this call must stay after the avatar's `w0` and `s0`.
            frame.j0(avatar.P() - 3, avatar.R() - 3, avatar.O() + 6, avatar.C() + 6);
            I0(frame);
        }

        if (toPlayer != null) {
            e_2 frame = new e_2(toPlayer.getFrame());
            e_2 avatar = new e_2(toPlayer.getAvatar());
            avatar.w0(100, 100);
            avatar.s0(background.Q(1) + 150, background.S(1) + 40, 1);
            // The frame is added before the avatar here but after it in the from block.
            frame.j0(avatar.P() - 3, avatar.R() - 3, avatar.O() + 6, avatar.C() + 6);
            I0(frame);
            I0(avatar);
        }

        b_2 vsLabel = new b_2(GameAssets.fontPath, "VS", c1.b_2.e, 40);
        vsLabel.M0(true);
        vsLabel.s0(ScreenScale.screenWidth / 2, background.S(1) + 40, 1);
        I0(vsLabel);

        game.getAssets().findRegion("ButtonRed");
        k_2.a_2 blueTex = game.getAssets().findRegion("ButtonBlue");
        k_2.a_2 orangeTex = game.getAssets().findRegion("ButtonOrange");

        // ------------------ SIDE SHOW (Right) ---------------------
        // Both buttons share buttonY so they line up.
        float buttonY = background.S(4) + 40;

        m_2 btnSideShow = new m_2(blueTex, m_2.b_2.kScale);
        b_2 lblShow = new b_2(GameAssets.fontPath, "Side Show", c1.b_2.e, 26);
        lblShow.N0(GameDialogs.colorBlue, 3);
        lblShow.M0(true);
        lblShow.Q0();
        lblShow.s0(btnSideShow.O() / 2, btnSideShow.C() / 2 + 2, 1);
        btnSideShow.I0(lblShow);
        // The Cancel button uses the same formula, its own `C() / 2` plus the shared `buttonY`, so
        // the two line up even if their textures differ.
        btnSideShow.s0(background.Q(1) + 150, btnSideShow.C() / 2 + buttonY, 1);
        // The lambda captures the constructor's `table`, so the handler acts on the table this
        // popup was built for.
        btnSideShow.i1(() -> this.acceptSideShow(table));
        I0(btnSideShow);

        // ------------------ CANCEL (Left) ----------------------
        m_2 btnCancel = new m_2(orangeTex, m_2.b_2.kScale);
        b_2 lblCancel = new b_2(GameAssets.fontPath, "Cancel", c1.b_2.e, 26);
        lblCancel.N0(GameDialogs.colorBlue, 3);
        lblCancel.M0(true);
        lblCancel.Q0();
        lblCancel.s0(btnCancel.O() / 2, btnCancel.C() / 2 + 2, 1);
        btnCancel.I0(lblCancel);
        btnCancel.s0(background.Q(1) - 150, btnCancel.C() / 2 + (buttonY), 1);
        btnCancel.i1(() -> this.declineSideShow(table));
        I0(btnCancel);
    }

    /**
     * Both handlers run the same sequence: the click sound, close the popup, then continue the
     * table, either resolving the side show or restarting turns.
     */
    private void acceptSideShow(GameTable table) {
        game.getFeedback().playClick();
        // The popup is closed before the table continues, so `resolveSideShow` runs after this
        // screen has closed.
        this.close();
        table.resolveSideShow();
    }

    private void declineSideShow(GameTable table) {
        game.getFeedback().playClick();
        this.close();
        table.startTurns();
    }

    // Draws the dim overlay behind the popup, then the popup itself.
    @Override
    public void w(d1.a_2 canvas, float deltaTime) {
        GameDialogs.drawDimOverlay(canvas, deltaTime);
        super.w(canvas, deltaTime);
    }
}
