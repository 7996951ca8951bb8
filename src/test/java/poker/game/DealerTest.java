/*
 * Tests Dealer's dealing and its choice of cards for a wanted hand rank, using a full Deck built
 * from the test game's assets and rebuilt before each test. Hands are ranked by loading the cards
 * into a TablePlayer and passing its sorted cards to PokerTable.rankHand.
 */
package poker.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.GameManager;
import app.game.TestGame;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class DealerTest {
    private GameManager game;
    private Dealer dealer;
    private Deck deck;

    @Before
    public void setUp() {
        game = TestGame.start();
        dealer = new Dealer("d1", "Dealer", 1);
        deck = new Deck();
        deck.build(game.getAssets());
    }

    /**
     * The player has no table; it only sorts the cards for ranking.
     */
    private HandRank rankOf(List<Card> cards) {
        TablePlayer player = new TablePlayer(null, "bt1", "bot");
        cards.forEach(player::addCard);
        return PokerTable.rankHand(player.getSortedCards());
    }

    @Test
    public void dealsThreeCardsToEachHandAndNoCardTwice() {
        Vector pool = new Vector(deck.cards);
        // 17 hands of 3 cards use 51 cards, leaving one in the pool; distinct toString values show
        // that no card is dealt twice.
        Vector hands = dealer.dealHands(pool, 17);
        Set<String> seen = new HashSet<>();
        for (Object hand : hands) {
            assertEquals(3, ((Vector) hand).size());
            for (Object card : (Vector) hand) assertTrue(seen.add(card.toString()));
        }
        assertEquals(51, seen.size());
        assertEquals(1, pool.size());
    }

    @Test
    public void reachesEachChosenRankFromAFullDeck() {
        HandRank[] chosen = {HandRank.PAIR, HandRank.COLOR, HandRank.SEQUENCE, HandRank.PURE_SEQUENCE, HandRank.TRAIL};
        for (int seed = 0; seed < 20; seed++) {
            for (HandRank rank : chosen) {
                Vector pool = new Vector(deck.cards);
                // The seeded shuffle makes each of the 20 rounds repeatable.
                Collections.shuffle(pool, new Random(seed));
                Vector<Card> hand = dealer.selectCards(pool, rank);
                assertEquals(3, new HashSet<>(hand).size());
                // selectCards takes its three cards out of the pool: 52 - 3 = 49.
                assertEquals(49, pool.size());
                // The hand only needs to rank at least as high as asked.
                assertTrue(rank + " gave " + hand, rankOf(hand).ordinal() >= rank.ordinal());
            }
        }
    }

    @Test
    public void topsUpFromTheFrontWhenTheRankIsNotThere() {
        // Hearts and diamonds only: no rank three times.
        Vector pool = new Vector(deck.cards.subList(0, 26));
        // The copy is taken before selectCards changes the pool.
        List<Card> front = List.copyOf(pool.subList(0, 3));
        assertEquals(front, dealer.selectCards(pool, HandRank.TRAIL));
    }

    @Test
    public void findsHandsOfTheSameRanks() {
        Vector<Card> hearts = new Vector<>(deck.cards.subList(0, 3));
        Vector<Card> diamonds = new Vector<>(deck.cards.subList(13, 16));
        Vector<Card> spades = new Vector<>(deck.cards.subList(27, 30));
        // Adding the diamonds hand must produce a tie, while hearts against spades alone must not.
        assertTrue(dealer.hasTiedHands(new Vector<>(List.of(hearts, spades, diamonds))));
        assertFalse(dealer.hasTiedHands(new Vector<>(List.of(hearts, spades))));
    }
}
