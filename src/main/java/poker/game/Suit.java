/*
 * Lists the four suits; Dealer's colour search indexes a four-slot counter by ordinal.
 */
package poker.game;

public enum Suit {
	HEART,
	DIAMOND,
	SPADE,
	CLUB,
}
