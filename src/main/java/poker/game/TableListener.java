package poker.game;

import game.table.GameTable;

/**
 * Callbacks a table raises on each tick and whenever a player's state changes.
 */
public interface TableListener {
	
	public void onTick();
	
	/**
	 * @param player - the player
	 * @param table - the game table
	 */
	public void onStateChange(TablePlayer player, GameTable table);
	
}
