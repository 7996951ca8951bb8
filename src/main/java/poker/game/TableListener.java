package poker.game;

import game.table.GameTable;

/**
 * Callbacks a player raises when its round is reset and on each frame of its turn.
 */
public interface TableListener {
	
	public void onRoundReset();
	
	/**
	 * @param player - the player
	 * @param table - the game table
	 */
	public void onTurn(TablePlayer player, GameTable table);
	
}
