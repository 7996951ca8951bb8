/*
 * Tests PokerTable's ranking of three-card hands and its choice of winner, building each player
 * from short card codes with card art from the test game's assets. rankHand takes a player's
 * sorted cards. pickWinner compares two players and records the rank on them. tieBreak compares
 * two players already known to share a rank and returns null on an exact tie.
 */
package poker.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.game.GameManager;
import app.game.TestGame;
import org.junit.Before;
import org.junit.Test;

public class HandRulesTest {
    private GameManager game;
    private PokerTable table;

    @Before
    public void setUp() {
        game = TestGame.start();
        // The table has a null first argument and the "bet_frame" drawable, enough for pickWinner
        // to be called.
        table = new PokerTable(null, game.getAssets().getDrawable("bet_frame"));
    }

    /** A player holding the cards given as suit letter and rank, e.g. "HA", "S10", "DQ". */
    private TablePlayer player(String id, String... cards) {
        TablePlayer player = new TablePlayer(null, id, id);
        for (String code : cards) {
            // The suit is Suit.values() at the letter's position in "HDSC", so "S" picks index 2;
            // an unknown letter gives -1 and throws.
            Suit suit = Suit.values()["HDSC".indexOf(code.charAt(0))];
            // Only the second character is read, so "S10" maps through '1' to index 8 and "HJ" to
            // 9; any third character is ignored.
            Rank rank = Rank.values()["234567891JQKA".indexOf(code.charAt(1))];
            player.addCard(new Card(game.getAssets(), suit, rank, game.getAssets().getTexture("poker_back")));
        }
        return player;
    }

    private HandRank rank(String... cards) {
        return PokerTable.rankHand(player("bt1", cards).getSortedCards());
    }

    @Test
    public void ranksEachKindOfHand() {
        assertEquals(HandRank.TRAIL, rank("H5", "D5", "S5"));
        assertEquals(HandRank.PURE_SEQUENCE, rank("H7", "H9", "H8"));
        assertEquals(HandRank.SEQUENCE, rank("DQ", "SA", "HK"));
        assertEquals(HandRank.COLOR, rank("C2", "C7", "CK"));
        assertEquals(HandRank.PAIR, rank("H4", "SK", "D4"));
        assertEquals(HandRank.HIGH_CARD, rank("H2", "D7", "SK"));
        // The ace is high only, so A-2-3 is no sequence.
        assertEquals(HandRank.HIGH_CARD, rank("HA", "D2", "S3"));
    }

    @Test
    public void cardsMadeWithoutArtStillRank() {
        TablePlayer player = new TablePlayer(null, "bt1", "bt1");
        // Null assets and textures still give a card that ranks.
        for (Rank rank : new Rank[] {Rank.FIVE, Rank.SIX, Rank.SEVEN}) player.addCard(new Card(null, Suit.HEART, rank, null));
        assertEquals(HandRank.PURE_SEQUENCE, PokerTable.rankHand(player.getSortedCards()));
    }

    @Test
    public void higherKindWinsWhicheverSideItIsOn() {
        TablePlayer pair = player("bt1", "H2", "D2", "S3");
        TablePlayer high = player("bt2", "HA", "DK", "SJ");
        assertSame(pair, table.pickWinner(pair, high));
        assertSame(pair, table.pickWinner(high, pair));
        // pickWinner leaves the winner's hand rank on the player.
        assertEquals(HandRank.PAIR, pair.handRank);
    }

    @Test
    public void sameKindIsDecidedByPairThenKickerThenHighestCard() {
        TablePlayer kings = player("bt1", "HK", "DK", "S2");
        TablePlayer queens = player("bt2", "HQ", "DQ", "SA");
        TablePlayer kingsAceKicker = player("bt3", "SK", "CK", "HA");
        assertSame(kings, table.pickWinner(queens, kings));
        // Both hands hold a pair of kings, so the kicker decides: ace beats two.
        assertSame(kingsAceKicker, PokerTable.tieBreak(HandRank.PAIR, kings, kingsAceKicker));

        TablePlayer aceTen = player("bt4", "HA", "D10", "S4");
        TablePlayer aceNine = player("bt5", "DA", "S9", "C8");
        // Both are ace-high, so the second card decides: ten beats nine.
        assertSame(aceTen, table.pickWinner(aceNine, aceTen));
    }

    @Test
    public void exactTieGoesToTheHumanElseTheFirstPlayer() {
        TablePlayer bot = player("bt1", "HA", "D10", "S4");
        TablePlayer human = player("101", "DA", "S10", "C4");
        TablePlayer otherBot = player("bt2", "CA", "C10", "D4");
        // Cards of equal rank in other suits tie exactly; pickWinner then picks player id "101" if
        // present, otherwise its first argument.
        assertNull(PokerTable.tieBreak(HandRank.HIGH_CARD, bot, human));
        assertSame(human, table.pickWinner(bot, human));
        assertSame(bot, table.pickWinner(bot, otherBot));
    }
}
