/*
 * Builds a popup for picking one of twelve avatars, laid out six to a row, with close and confirm
 * buttons. The constructor loads the saved index and name from GameData, builds the panel, title
 * and grid, then creates every option. Each option's click calls selectAvatar, which records the
 * index and icon and flips z0 on the node reached by G().S0(1) for the old and new icons. Confirm
 * saves the FillInfo flag and the index, posts a MenuItem with the chosen avatar region and the
 * name on the default EventBus, then closes.
 */
package app.ui;

import d1.k_2;

import j1.b_2;

import l1.e_2;
import l1.q_2;

import m1.d_2;

import app.game.GameManager;

import app.audio.GameAssets;

import game.poker.GameData;
import game.poker.MenuItem;
import game.poker.ScreenScale;
import game.poker.WidgetFactory;

public class AvatarPopup extends BasePopup {

    public int columns = 6;
    public int avatarIndex = 1;

    public e_2 selectedAvatar;
    public String playerName = "Player";
    public j1.e_2 confirmButton;
    public q_2 avatarGrid;

    public AvatarPopup() {

        
        // Defaults are index 1 and name "Player" when nothing was saved; this class only reads the
        // name, for postAvatar.
        avatarIndex = GameData.loadInt("avatar_index", 1);
        playerName = GameData.loadString("name", "Player");

        // -------- MAIN PANEL --------
        b_2 panel = WidgetFactory.addSpriteSized(
            GameAssets.instance.findRegion("bg_middle_title"),
            ScreenScale.screenWidth / 2,
            ScreenScale.screenHeight / 2,
            1,
            800,
            500,
            content
        );

        // ===== Title =====
        z0.b_2 title = new z0.b_2(
            "",
            "Select Avatar",
            c1.b_2.e,
            36
        );

        title.M0(true);
        title.Q0();
        title.s0(
            panel.Q(1),
            panel.S(2) - title.C()/2 - 16,
            1
        );
        content.I0(title);

        // ===== Close Button =====
        WidgetFactory.addImageNatural(
            GameAssets.instance.findRegion("btn_close"),
            panel.Q(16) - 8,
            panel.S(2) - 8,
            1,
            content
        ).i1(() -> onCloseClicked());

				// avatarGrid must exist before the avatar loop, because addAvatarOption adds every
				// cell to it.
				avatarGrid = new q_2();
        avatarGrid.w0(600, 200);
				avatarGrid.s0(
						ScreenScale.screenWidth / 2,
						title.S(4) - 70,
						2
				);
				content.I0(avatarGrid);

				confirmButton = WidgetFactory.addLabeledButton(
            "Confirm",
            c1.b_2.e,
            1,
            GameAssets.instance.findRegion("button_green"),
            ScreenScale.screenWidth / 2,
            avatarGrid.S(4) - 160,
            4,
            200,
            100,
            content
        );

        // Saves FillInfo and the chosen index, then posts the avatar on the event bus, then closes. The
        // popup closes only after both saves.
        confirmButton.q(new d_2() {
					@Override
					public void l(j1.f_2 event, float x, float y) {
						
						GameManager.getInstance().getFeedback().playClick();

						// ghi nhớ tên đã điền
						GameData.saveBoolean("FillInfo", true);
						
						saveAvatarIndex();
						postAvatar();

						close();
					}
        });


        // ===== Avatar list =====
        for (int i = 1; i <= 12; i++) {
            // Indices 1 to 12 map to regions avatar1 to avatar12. A saved index outside that range
            // matches no cell, so nothing starts selected and confirm would save that index
            // unchanged.
            addAvatarOption(i);
        }
				
				// A click outside the panel closes the popup without saving or posting, unlike
				// confirm.
				addOutsideClickListener(panel, this::close);
    }

    private void onCloseClicked() {
			GameManager.getInstance().getFeedback().playClick();
			close();
    }

    /**
     * idx is 1-based; it names the region, drives the row check and is compared with avatarIndex
     * to preselect.
     */
    public final void addAvatarOption(final int idx) {
				k_2.a_2 avatarRegion = GameAssets.instance.findRegion("avatar" + idx);

				j1.e_2 cell = new j1.e_2();

				// ảnh avatar
        cell.w0(98, 98);
				final e_2 icon = new e_2(avatarRegion);
        icon.w0(98, 98);
				icon.s0(49, 49, 1);
        cell.I0(icon);

        icon.q(new d_2() {
          @Override
          public void l(j1.f_2 event, float x, float y) {
            super.l(event, x, y);
            selectAvatar(idx, icon);
          }
        });

        // Nếu vị trí đầu dòng 
        // thì x1() để canh lề trái đều đẹp.
        if ((idx - 1) % columns == 0) {
            // With columns 6, (idx - 1) % 6 is 0 only for idx 1 and 7, so x1() runs before cells 1
            // and 7 and the twelve cells form two groups of six.
            avatarGrid.x1();
        }

        // add cell vào layout
        avatarGrid.g1(cell)
            .h(20);
        
        // viền lựa chọn
        b_2 selected =
            WidgetFactory.addCenteredSpriteNatural(
                GameAssets.instance.findRegion("avatar_selected"),
                cell
            );
        selected.p0(1);
        selected.u0(0.66f);
        // Every cell's sprite starts with z0(false); only selectAvatar later passes true.
        selected.z0(false);

        // Runs last, after the cell is complete, so selectAvatar's G().S0(1) lookup happens on a
        // finished cell; this preselects the saved avatar during construction.
        if (idx == avatarIndex) selectAvatar(idx, icon);
    }

    public final void saveAvatarIndex() {
        GameData.saveInt(
            "avatar_index",
            avatarIndex
        );
    }

    /**
     * Sets z0 false on the previous icon's node and true on the new one, so at most one is on; the
     * null check covers the first call, when nothing is selected yet.
     */
    public final void selectAvatar(int idx, e_2 icon) {
        if (selectedAvatar != null) {
            selectedAvatar
                .G()
                .S0(1)
                .z0(false);
        }

        selectedAvatar = icon;
        avatarIndex = idx;

        selectedAvatar
            .G()
            .S0(1)
            .z0(true);
    }

	public final void postAvatar() {
		// Reads avatarIndex at confirm time, so the posted region matches the last selectAvatar
		// call, or the loaded index if no avatar was clicked.
		m1.l_2 avatarRegion = new m1.l_2(GameAssets.instance.findRegion("avatar" + avatarIndex));
		org.greenrobot.eventbus.EventBus.getDefault().post(new MenuItem(avatarRegion, playerName));
	}

}
