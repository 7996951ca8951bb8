package poker.game;

/**
 * Card ranks from low to high; Card names images by ordinal + 2, the ace as 1.
 */
public enum Rank {
	TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING, ACE
}
