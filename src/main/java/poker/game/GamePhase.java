/*
 * Names the table's game phases; Dealer.render draws deck cards only during DEAL_CARD.
 */
package poker.game;

public enum GamePhase {
	WAITING,
	SHUFFLING_CARDS,
	COLLECT_BOOT_AMOUNT,
	DEAL_CARD,
	RUNNING,
	SIDE_SHOW,
	SHOW,
	PAUSE,
	;
}
