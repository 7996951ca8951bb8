/*
 * Checks RoomScene.roundBet after starting the test game and creating a TaskManager: 150 gives 2,
 * 799 gives 6, 2,499 gives 20, and 500 billion is capped at one billion.
 */
package scenes;

import static org.junit.Assert.assertEquals;

import app.game.TestGame;
import game.poker.TaskManager;
import org.junit.Test;

public class RoomSceneTest {
    @Test
    public void betIsAHundredthOfTheGoldRoundedDownAndClamped() {
        TestGame.start();
        new TaskManager();
        RoomScene room = new RoomScene(true);
        assertEquals(2, room.roundBet(150));
        assertEquals(6, room.roundBet(799));
        assertEquals(20, room.roundBet(2_499));
        assertEquals(1_000_000_000L, room.roundBet(500_000_000_000L));
    }
}
