/*
 * Shows a reference sheet of hand ranks, each with three example three-card hands. buildRules, run
 * by the constructor, puts a background into the static tableBackground, then turns six HandRule
 * entries into rows through createRuleRow, which builds each example with createCardRow and
 * getCardImage. The rows are stacked down from the top of the screen, and a click outside the
 * background closes the popup.
 */
package app.ui;

import d1.d_2;

import j1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import l1.e_2;

import app.audio.GameAssets;

import game.poker.HandRank;
import game.poker.ScreenScale;

public class PokerPopup extends BasePopup {

    static class HandRule {
        public String title;
        public String[] patterns;

        HandRule(String title, String[] patterns) {
            this.title = title;
            this.patterns = patterns;
        }
    }

	/**
	 * Static, so each new PokerPopup replaces it in buildRules.
	 */
	static e_2 tableBackground;

	public PokerPopup() {
		buildRules();
	}

    static j1.e_2 createCardRow(String pat) {
        j1.e_2 row = new j1.e_2();

        String[] cards = pat.split(" ");

        float x = 0;
        float h = 0;

        for (int i = 0; i < cards.length; i++) {
            String c = cards[i];

            d1.l_2 img = getCardImage(c);

			b_2 card = new e_2(img);
            card.w0(card.O() * 0.46f, card.C() * 0.46f);
            card.r0(x, 0);
            // Cards advance by a fixed 20 regardless of their scaled width, so wider cards overlap
            // their neighbours.
            x += 20;
			h = card.C();

            row.I0(card);
        }
		// Row height comes from the last card alone, which matches the rest only when all card
		// images share one size.
		row.n0(h);

        return row;
    }

    /**
     * A code is a suit letter H, C, S or D followed by a rank. k, q and j map to 13, 12 and 11,
     * and other ranks are parsed as numbers; "Hq" becomes "poker_heart_12". Any other suit letter
     * leaves an empty string, and parts[1] then throws ArrayIndexOutOfBoundsException.
     */
    static d1.l_2 getCardImage(String c) {
		c = c.startsWith("H") ? (c.replace("H", "heart_"))
			: (c.startsWith("C") ? (c.replace("C", "club_"))
			: (c.startsWith("S") ? (c.replace("S", "spade_"))
			: (c.startsWith("D") ? (c.replace("D", "diamond_")) : "")));
			
        String[] parts = c.split("_");
        String suit = parts[0];
        String rank = parts[1];

        int index = Objects.equals(rank, "k") ? 13 : 
						(Objects.equals(rank, "q") ? 12 : 
						(Objects.equals(rank, "j") ? 11 : 
						(Objects.equals(rank, "10") ?  10 : 
						Integer.parseInt(rank))));

		String path = "poker_" + suit + "_" + index;
		
        return GameAssets.instance.findRegion(path);
    }

    // thẻ quy tắc
    static j1.e_2 createRuleRow(HandRule rule) {
        j1.e_2 row = new j1.e_2();
 
        // tên quy tắc
        z0.b_2 title = new z0.b_2("", rule.title, c1.b_2.A, 24);
        title.M0(true);
        title.Q0();
        // The title sits below the row origin at negative y, so row content grows downward from 0.
        title.s0(title.O()/2 + 10, -title.C()/2, 1);
        row.I0(title);

        // Only three x slots exist, so each rule may hold at most three patterns.
        float[] sx = {10, 120, 300};

        float maxHeight = 0;
		
		for (int i = 0; i < rule.patterns.length; i++) {

            j1.b_2 patRow = createCardRow(rule.patterns[i]);

            patRow.r0(sx[i],  -title.C() - patRow.C() - 2);
            // Overwritten rather than maximised: it ends as the last pattern row's height plus the
            // title height.
            maxHeight = patRow.C() + title.C();

            row.I0(patRow);
        
		}
		// Thêm mũi tên
		b_2 arrow = new z0.b_2("", "->", c1.b_2.A, 27);
		// x 260 falls between the second pattern at 120 and the third at 300.
		arrow.r0(260, -maxHeight/2 - 10);
		row.I0(arrow);
		
		row.n0(maxHeight);


        return row;
    }

    public void buildRules() {

		// bảng nền hiển thị
		tableBackground = new e_2(
			new m1.i_2(
				new d_2(
					GameAssets.instance.findRegion("bg_middle_title"),
					30, 30, 30, 30)));
					
		tableBackground.A0(540);
		tableBackground.n0(ScreenScale.screenHeight + 340);
		tableBackground.r0(-20, -20);

		backdrop.k0(0, 0, 0, 0);
		addLayer(tableBackground);

        // thẻ quy tắc
        HandRule[] rules = new HandRule[] {
			
			new HandRule(HandRank.trailLabel,
                new String[] {
					"H1 C1 D1",
					"Hk Ck Dk",
					"H2 C2 D2"
                }),
			
			new HandRule(HandRank.pureSequenceLabel,
                new String[] {
					"H1 Hk Hq",
                    "S1 S2 S3",
                    "D2 D3 D4"
                }),

            new HandRule(HandRank.sequenceLabel,
                new String[] {
					"H1 Sk Dq",
                    "D1 S2 H3",
                    "H2 S3 D4"
                }),

            new HandRule(HandRank.colourLabel,
                new String[] {
					"H1 Hk Hj",
                    "C1 Ck C10",
                    "D2 D3 D5"
                }),

            new HandRule(HandRank.pairLabel,
                new String[] {
					"H1 C1 Dk",
                    "Hk Ck Dj",
                    "H2 C2 D3"
                }),

			new HandRule(HandRank.highCardLabel,
                new String[] {
					"H1 Ck Dj",
                    "H1 Ck D10",
                    "H2 C3 D5"
                }),
        };

        List<j1.b_2> uiRows = new ArrayList<>();
        float totalHeight = 0;
        for (HandRule r : rules) {
            j1.b_2 card = createRuleRow(r);
            addLayer(card);
            totalHeight += card.C();
            uiRows.add(card);
        }

        // Height left after the rows and a 40 margin is split by row count; six rows totalling 500
        // on a 720 screen give (720 - 500 - 40) / 6 = 30, and taller rows make it negative.
        float spacing = (ScreenScale.screenHeight - totalHeight - 40) / uiRows.size();

        for (int i = 0; i < uiRows.size(); i++) {
            j1.b_2 card = uiRows.get(i);
            // y từ top: chiều cao màn - margin top - spacing - chiều cao các card đã vẽ
            float y = ScreenScale.screenHeight - 20 - spacing * i - i * card.C();
            card.r0(20, y);

        }
		
		// Clicks outside tableBackground's bounds close the sheet.
		this.addOutsideClickListener(tableBackground, this::close);

    }
}
