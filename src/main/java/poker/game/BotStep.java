/*
 * Names the two bot steps, THINKING and PERFORM_ACTION.
 */
package poker.game;

public enum BotStep {
	THINKING,
	PERFORM_ACTION,
}
