/*
 * Drives the whole game through its Activity with the Started helper. Frames advance the main
 * looper, and assertions read the names and texts that the last frame drew. One test checks that
 * loading comes before the lobby and its starting balance. The other claims the first-day bonus,
 * checks the click sound and the saved balance, then restarts the Activity to see that the balance
 * persists.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.GameManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void loadingComesFirstThenTheLobbyWithTheStartingBalance() {
        Started game = new Started();
        game.frames(0.1f);
        // At a tenth of a second the lobby is not up yet, and these two images make up the whole
        // frame in this order.
        assertEquals(List.of("images/menu_bg.jpg", "images/loading.png"), Started.drawn());
        game.frames(1);
        List<String> lobby = Started.drawn();
        assertFalse(lobby.contains("images/loading.png"));
        assertTrue(lobby.containsAll(List.of("CLASSIC", "NO LIMIT")));
        assertEquals("1000", balance());
    }

    @Test
    public void aClaimedBonusClicksThroughTheSoundPoolAndIsThereAfterARestart() {
        Started first = new Started();
        first.frames(1);
        assertTrue(first.tap("day1"));
        // the click reached SoundPool.play, which gave it a stream
        assertEquals(1, ((SoundPlayer) GameManager.getInstance().getAssets().clickSound).streams.size);
        // The claim is already in the preferences file: the bonus adds 500 to the starting 1000.
        assertEquals(1500, first.activity.getSharedPreferences("teenpatti", 0).getLong("player_amount", 0));
        // Tears the Activity down, so the next Started builds a fresh one that must read the
        // balance back from storage.
        first.controller.pause().stop().destroy();

        new Started().frames(1);
        assertEquals("1500", balance());
    }

    /** The balance label, drawn on its frame. */
    private static String balance() {
        List<String> drawn = Started.drawn();
        return drawn.get(drawn.indexOf("ava_overlay") + 1);
    }
}
