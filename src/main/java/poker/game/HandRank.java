package poker.game;

/**
 * Dealer.pickHand targets one rank per hand. HIGH_CARD fills the unweighted slots.
 */
public enum HandRank {

	HIGH_CARD,
	
	/**
	 * Pair- two cards have the same rank
	 */
	PAIR,
	
	/**
	 * All cards have the same Suit
	 */
    COLOR,
    
    /**
     * All cards form a Sequence
     */
    SEQUENCE,
    
    /**
     * All cards have the same Suit AND form a sequence
     */
    PURE_SEQUENCE,
    
    
    /**
	 * All cards have the same Rank.
	 */
    TRAIL;

}
