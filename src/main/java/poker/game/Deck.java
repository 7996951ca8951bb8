package poker.game;

import app.audio.GameAssets;

import java.util.Vector;

public class Deck {
	
	/**
	 * Package-visible: Dealer reads this list and removes dealt cards from it directly.
	 */
	Vector cards = new Vector();

	/**
	 * clears all cards from the deck Collection
	 */
	private void clearDeck() {
		cards.clear();
		System.gc();
	}
	
	/**
	 * adds a card to the deck if there is a free slot
	 * 
	 * @param input
	 */
	public void addCard(Card input) {
		// check if space is available and add the card
		if(cards.size() < 52) {
			cards.add(input);
		} else {
			System.err.println("unable to add card " + input + " into deck ");
		}
	}
	
	/**
	 * rebuilds the deck with every suit and rank
	 */
	public void build(GameAssets assets) {
		Suit[] suit = Suit.values();
		Rank[] rank = Rank.values();
		
		//first remove all cards (might not matter just trying to fully empty memory)
		clearDeck();
		
		// load the back image
		d1.i_2 backImage = assets.getTexture("poker_back");
				
		//fill the deck with 52 combinations of card value
		for (int i = 0; i < suit.length; i++) {
			for (int j = 0; j < rank.length; j++) {
				// add the new card to the deck
				cards.add(new Card(assets, suit[i], rank[j], backImage));
			}
		}
	}
	
	/**
	 * @param input
	 */
	public void setAllOpacity(float input) {
		for (Card c : (Vector<Card>) cards)
			c.N(input);
	}
	
	/**
	 * Centres every card on the given point
	 * @param x
	 * @param y
	 */
	public void layoutCards(float x, float y) {

		for (Card c : (Vector<Card>) cards) {
			
			// no rotation
			c.M(0F);
			
            // Example: a 100-wide card at x = 300 gets 250.
            c. L(x - c.y() / 2f, y - c.r() / 2f);
		}
		
	}

	/**
	 * shuffles the deck collection
	 */
	public void shuffle() {	
		java.util.Collections.shuffle(cards);
		java.util.Collections.shuffle(cards);
	}

}
