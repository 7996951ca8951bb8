package poker.game;

import core.Engine;
import app.game.GameManager;
import d1.l_2;
import n0.f_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Deals three-card hands from its deck and animates each card to its player. It also draws the
 * dealer image.
 */
public class Dealer {
	
	public Deck deck;
	
	private d1.k_2.a_2 dealerImage;
	
	private g1.k_2 position;
	
	private float timer;
	
	/**
	 * Weighted pool of hand ranks. It is built on first use and shared by every Dealer.
	 */
	static HandRank[] handRankPool;
	
	/**
	 * position stays null until setPosition is called. render() needs it whenever the dealer image
	 * exists.
	 */
	public Dealer(String title, String shuffleId, int jokerPos) {
	
		this.dealerImage = ((GameManager) Engine.app.v()).getAssets().findRegion("dealer");
	}

	/**
	 * Draws every card still in the deck
	 */
	private void drawCards(d1.a_2 c) {
		for (Card card : (Vector<Card>) deck.cards) {
			card.o(c);
		}
	}
	
	/**
	 * Player "101" takes precedence over the chair. Chair numbers other than 1–4 leave p as
	 * constructed.
	 */
	private g1.k_2 getCardPosition(TablePlayer player) {
		g1.k_2 p = new g1.k_2();
		
		// offset depends on the player's chair
		if(!player.getPlayerId().equals("101")) {
			switch(player.getChairNo()) {
				case 3:	p.b(player.P()-20, player.R()); 			break;
				case 1:	p.b(player.P()+110, player.R()+70); 		break;
				case 2:	p.b(player.P()+110, player.R()); 			break;
				case 4:	p.b(player.P()-20, player.R()+70);			break;
			}
		// player "101" has a fixed offset
		} else {
			p.b(player.P()+45, player.R()+120);
		}
		
		return p;
	}
	
	/**
	 * sorting the cards as per rank ; cards sorted as High to low
	 */
    private static int compareByRank(Card a, Card b) {
    	// Sorts descending. Ordinals are small, so the subtraction cannot overflow.
    	return b.getRank().ordinal() - a.getRank().ordinal();
    }
    
    /**
     * called when a card's deal animation starts
     */
    private static void onDealFrame(int frame, n0.a_2 target) {
    	
    	((GameManager) Engine.app.v()).getFeedback().onCardDealt();
    }

	/**
	 * @param hands
	 * @return true if two hands hold the same ranks
	 */
	public boolean hasTiedHands(Vector hands) {
		
		/// sort 
		Vector history = new Vector();
		for (int i = 0; i < hands.size(); i++) {
			// Sorts a copy, so the dealt order of each hand is kept. Suits are ignored. Every hand
			// must be at least as long as the one it is compared with.
			Vector<Card> hand = new Vector<Card>((Collection<Card>) hands.get(i));
			
	        // Sort cards in the hand by rank in descending order
	        Collections.sort(hand, (a, b) -> Dealer.compareByRank(a, b));
	        history.add(hand);
		}
		
        // Check for ties by comparing ranks pairwise
        for (int ref = 0; ref < history.size(); ref++) {
        	Vector a = (Vector) history.get(ref);
            for (int cache = 0; cache < history.size(); cache++) {
            	if(ref == cache)
            		continue;
            	Vector b = (Vector) history.get(cache);
            	
            	boolean isMatch = true;
            	for (int i = 0; i < a.size(); i++) {
					if(((Card) a.get(i)).getRank() != ((Card) b.get(i)).getRank()) {
						isMatch = false;
						break;
					}
				}
            	if(isMatch)
            		return true;
			}
        }
        
        // no ties found
        return false;
	}

	/**
	 * @param tweenManager
	 * @param chairNo
	 * @param tablePlayers
	 */
	public void dealCards(n0.h_2 tweenManager, int chairNo, Vector tablePlayers) {
		
		// shuffle the deck and hide every card
		this.deck.shuffle();
		for (Card card : (Vector<Card>) deck.cards) {
			card.N(0F);
		}
		
		// Generate hands
		Vector hands = dealHands(new Vector(deck.cards), tablePlayers.size());
		// Reshuffles and redeals until no two hands hold the same ranks. There is no retry limit.
		while(hasTiedHands(hands)) {
			this.deck.shuffle();
			hands = dealHands(new Vector(deck.cards), tablePlayers.size());
		}
		
		// place each card onto a player...slowly
		float currentTime = 0;
		// Three rounds, one card per player each round. Each round starts at chairNo and wraps
		// around. hands is indexed by position in tablePlayers.
		for (int i = 0; i < 3; i++) {
			
			int tempChairNo = chairNo;
			do {
				TablePlayer player = (TablePlayer) tablePlayers.get(tempChairNo);
				// Null or id-less seats are skipped, and their hands stay unused.
				if (player != null && player.getPlayerId() != null && !player.hasThreeCards()) {
	
					// take the next card of this player's hand
					Card card = (Card) ((Vector)hands.get(tempChairNo)).remove(0);
					 if(deck.cards.contains(card))
						 deck.cards.remove(card);
					 
					 player.addCard(card);
	
					// card position
					g1.k_2 cardPosition = getCardPosition(player);
				
					// animate card from deck to player
					n0.c_2 seq = n0.c_2.G();
					seq.d(currentTime);
					seq.J(n0.d_2.E((int a, n0.a_2 b) ->Dealer.onDealFrame(a, b)));
					// Chair 0 gets its card 40 higher and at full scale. Other chairs are scaled
					// to 0.6.
					seq.J(n0.d_2.O(card, 1, 0.2f).M(cardPosition.e, cardPosition.f - ((player.getChairNo() == 0 ? 40 : 0))));
					seq.J(n0.d_2.O(card, 3, 0.2f).M(player.getChairNo() == 0 ? 1 : 0.6f, player.getChairNo() == 0 ? 1 : 0.6f));
					
					// once the player holds three cards, sort and fan them out from the sequence callback
					if(player.getSortedCards().size() == 3) {
						seq.u(new f_2() {
							@Override
							public void a(int frameId, n0.a_2 b) {
								if(frameId == 8) {
		                			// Checked again because the callback fires later, when the
		                			// hand may have changed.
		                			if(player.getSortedCards().size() == 3) {
			                			player.sortCards();
										player.fanOutCards();
		                			}
								}
							}
						});
					}
					
					seq.v(255);
					seq.x(tweenManager);
					
					// step forward- each card is staggered
					currentTime += 0.2F;
				}
				
				
				// move to the next chair, wrapping around
				tempChairNo++;
        		// Example: with 4 players and a start of 2, the visit order is 2, 3, 0, 1.
        		tempChairNo = tempChairNo % tablePlayers.size();
				
			} while(tempChairNo != chairNo);
		}
	}

	/**
	 * Draws the dealer image and, while dealing, the cards
	 */
	public void render(d1.a_2 g2D, GamePhase phase, long lastMoveTime) {
		l_2 image = dealerImage;
		 
		if(phase == GamePhase.DEAL_CARD) {
			// Deck cards are drawn only within 3 seconds of lastMoveTime. After that the
			// timer resets.
			if(phase == GamePhase.DEAL_CARD && System.currentTimeMillis() - lastMoveTime <= 3_000) {
				timer += Engine.graphics.getDeltaTime();
				drawCards(g2D);
			} else 
				timer = 0;
		} else
			timer += Engine.graphics.getDeltaTime();
		

		if(image != null) {
			// The image is centred horizontally on the position and drawn 80 above it.
			g2D.H(image, getX()-(image.c()/2), getY()-80F, image.c(), image.b());
		}
		
	}

	public float getX() {
		return this.position.e;
	}
	
	public float getY() {
		return this.position.f;
	}
	
	/**
	 * @param deck
	 * @param totalChairs
	 * @return one hand per chair
	 */
	public Vector dealHands(Vector deck, int totalChairs) {
		
		// defaulting
		Vector hands = new Vector();
        
		// dealing to all chairs
        for (int i = 0; i < totalChairs; i++) {
        	// Each pick removes its cards from deck, so 52 cards allow at most 17 hands.
        	hands.add(pickHand(deck));	// each hand is 3 cards
        }
		
		return hands;
	}
	
    /**
     * @param deck
     * @return
     */
    protected Vector pickHand(Vector deck){
    	
    	final int gameTotalTimes 		= GameManager.getInstance().getGameTotalTimes();
    	final float gameWinTotalTimes 	= GameManager.getInstance().getGameWinTotalTimes();
    	final float winPercent 			= ((gameWinTotalTimes *1F) / Math.max(1F, gameTotalTimes));
    	final float ghetoWinPercent 	= Math.max( 1F, 1.2F - ((gameTotalTimes < 10) ? 0F : winPercent));
    	
    	// Each rank fills value × 10000 slots, truncated: PAIR ≈ 1500, COLOR ≈ 500, SEQUENCE ≈
    	// 360, PURE_SEQUENCE ≈ 22, TRAIL ≈ 24. The remaining ≈ 7600 slots stay HIGH_CARD.
    	HashMap<HandRank, Float> chancePool = new HashMap<HandRank, Float>() {{
    		put(HandRank.PAIR, 				0.15F * 1F);		// 15%
    		put(HandRank.COLOR, 			0.05F * 1F);		// 5%
    		put(HandRank.SEQUENCE,   		0.036F * 1F);		// 3.6%
    		put(HandRank.PURE_SEQUENCE,  	0.0022F * 1F);		// 0.22%
    		put(HandRank.TRAIL,				1F * 0.0024F);		// 0.24%
    	}};
    	
    	if(handRankPool == null) {
    		//  Create a pool of results based on the weighted probabilities.
	        HandRank[] handRankPool = new HandRank[10000 + 2];
	        for (int i = 0; i < handRankPool.length; i++) 
	        	handRankPool[i] = HandRank.HIGH_CARD;
	        
	        int index = 0;
	        // Map order changes only which slots hold a rank, not how many.
	        for (Map.Entry<HandRank, Float> entry : chancePool.entrySet()) {
	            int freq = (int) (entry.getValue() * 10000);
	            
	            for (int i = 0; i < freq; i++) {
	            	handRankPool[index++] = entry.getKey();
				}
	        }
	        
	        // Assign the handRankPool to the variable to reference later
	        Dealer.handRankPool = handRankPool;
    	}
    	
    	HandRank selectedHandRank = Dealer.handRankPool[g1.f_2.g(10000)];
       	
        // choose the cards...based on rank
        return selectCards(deck, selectedHandRank);
    }
	
	/**
	 * @param cardsInCenter
	 * @param chosenRank
	 * @return
	 */
	public Vector selectCards(Vector cardsInCenter, HandRank chosenRank) {
		// Precondition: cardsInCenter must hold enough cards to top the hand up to three. The
		// chosen rank is only a target, because top-up cards can change it.
		Vector result = new Vector();
		
		// High card rank
		if(chosenRank == HandRank.HIGH_CARD) {
			
			// don't do anything
			
		// Pair rank
		} else if(chosenRank == HandRank.PAIR) {
	        // Find the first rank that appears twice
			int[] rankCounter = new int[13];
			int rankOrdinal = 0;
			boolean found = false;
	        // Takes the first rank seen twice, in deck order.
	        for (Card card : (Vector<Card>) cardsInCenter) {
	        	rankOrdinal = card.getRank().ordinal();
	        	
	        	rankCounter[rankOrdinal]++;
	            if (rankCounter[rankOrdinal] == 2) {
	            	found = true;
	                break;
	            }
	        }
	        
	        // build the hand from the cards of that rank
	        if(found) {
		        for (Card card : (Vector<Card>) cardsInCenter) {
					if(card.getRank().ordinal() == rankOrdinal && result.size() < 2) {
						result.add(card);
					}
				}
	        }
	        
		// Colour rank
		} else if(chosenRank == HandRank.COLOR) {
	        // Find the first suit that appears three times
			int[] suitCounter = new int[4];
			int suitOrdinal = 0;
			boolean found = false;
	        // Takes the first suit seen three times, and then the first three cards of that suit.
	        for (Card card : (Vector<Card>) cardsInCenter) {
	        	suitOrdinal = card.getSuit().ordinal();
	        	
	        	suitCounter[suitOrdinal]++;
	            if (suitCounter[suitOrdinal] == 3) {
	            	found = true;
	                break;
	            }
	        }
	        
	        // build the hand from the cards of that suit
	        if(found) {
		        for (Card card : (Vector<Card>) cardsInCenter) {
					if(card.getSuit().ordinal() == suitOrdinal && result.size() < 3) {
						result.add(card);
					}
				}
	        }
	        
		} else if(chosenRank == HandRank.SEQUENCE) {
	        // Grows a run from each start card by adding a card one ordinal below the front or
	        // above the back. Suits may differ and ordinals do not wrap. Each inner scan is a
	        // single pass: starting at 5, a deck order of 4, 6 gives 4,5,6. If no run of three is
	        // found, the last partial run is kept and topped up.
	        for (Card card : (Vector<Card>) cardsInCenter) {
	        	result.clear();
	            // start a new hand from this card
	        	result.add(card);
	            for (Card next : (Vector<Card>) cardsInCenter) {
	                // Check if the card can be added to the current hand
					if (next.getRank().ordinal() + 1 == ((Card) result.get(0)).getRank().ordinal()) {
						// Add the card to the beginning of the hand
						result.add(0, next);

					} else if (next.getRank().ordinal() - 1 == ((Card) result.get(result.size() - 1))
							.getRank().ordinal()) {
						// Add the card to the end of the hand
						result.add(next);
					}
		            if (result.size() == 3)
		                break;
	            }
	            if (result.size() == 3)
	                break;
	        }
	        
		// Pure sequence rank
		} else if(chosenRank == HandRank.PURE_SEQUENCE) {
			
	        // Same as SEQUENCE, but every added card must share the start card's suit.
	        for (Card card : (Vector<Card>) cardsInCenter) {
	        	result.clear();
	        	result.add(card);
	            for (Card next : (Vector<Card>) cardsInCenter) {
	                // Check if the card can be added to the current hand
	            	if(next.getRank().ordinal() + 1 == ((Card) result.get(0)).getRank().ordinal() && next.getSuit() == card.getSuit()){
	                	// Add the card to the beginning of the hand
	            		result.add(0, next);
	                	
	            	} else if(next.getRank().ordinal() - 1 == ((Card) result.get(result.size()-1)).getRank().ordinal() && next.getSuit() == card.getSuit()){
	                	// Add the card to the end of the hand
	                	result.add(next);
	                }
		            if (result.size() == 3)
		                break;
	            }
	            if (result.size() == 3)
	                break;
	        }
		// Trail rank
		} else if(chosenRank == HandRank.TRAIL) {
	        // Find the first rank that appears three times
			int[] rankCounter = new int[13];
			int rankOrdinal = 0;
			boolean found = false;
	        // Takes the first rank seen three times.
	        for (Card card : (Vector<Card>) cardsInCenter) {
	        	rankOrdinal = card.getRank().ordinal();
	        	
	        	rankCounter[rankOrdinal]++;
	            if (rankCounter[rankOrdinal] == 3) {
	            	found = true;
	                break;
	            }
	        }
	        
	        // build the hand from the cards of that rank
	        if(found) {
		        for (Card card : (Vector<Card>) cardsInCenter) {
					if(card.getRank().ordinal() == rankOrdinal && result.size() < 3) {
						result.add(card);
					}
				}
	        }
		}
		
		// remove the chosen cards from the deck; they belong to this hand
		for (Card card : (Vector<Card>) result) 
			if(cardsInCenter.contains(card))
				cardsInCenter.remove(card);

		// top up from the deck if not big enough
		while (result.size() < 3) {
			// Top-up cards come from the front of cardsInCenter.
			result.add(cardsInCenter.remove(0));
		}
		
        // return
        return result;
	}

	/**
	 * @param deck
	 */
	public void setDeck(Deck deck) {
		this.deck = deck;
		
		// Lays the deck out now if the position is already known, so setDeck and setPosition can
		// be called in either order.
		if(this.deck != null && this.position != null)
			setPosition(position);
	}

	/**
	 * sets the position of all cards in the deck to "position"
	 * @param position
	 */
	public void setPosition(g1.k_2 position) {
		this.position = position;

		if(this.deck != null && this.position != null) {
			// The deck is dimmed and centred 5 right of and 60 above the dealer position.
			this.deck.setAllOpacity(0.3F);
			this.deck.layoutCards(this.position.e + 5, this.position.f - 60);
		}
	}
}
