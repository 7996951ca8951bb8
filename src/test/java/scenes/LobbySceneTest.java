/*
 * Drives the lobby through Started under Robolectric, tapping drawn labels and advancing frames,
 * then checks the text that Started.drawn() reports, the toasts shown and the "Analytics" log
 * entries. Within the first test, each scenario tears the previous Started down through its
 * controller before building a new one.
 */
package scenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import app.game.GameManager;
import app.platform.Started;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LobbySceneTest {
    @Test
    public void roomsOpenWithTheirLimitsOnlyWithMoreThan100Gold() {
        Started game = new Started();
        game.frames(1);
        game.tap("btn_close");
        game.tap("CLASSIC");
        game.frames(0.1f);
        assertTrue(Started.drawn().contains("Boot Amount:10 | Blind Limit:4 | Chaal Limit:1280 | Pot Limit:10240"));
        // The Analytics log is not cleared between starts in one test, so the second room click is
        // read at index 1.
        assertTrue(events("ClickRoom").get(0).contains("RoomType=Classic"));

        game.controller.pause().stop().destroy();
        game = new Started();
        game.frames(1);
        game.tap("btn_close");
        game.tap("NO LIMIT");
        game.frames(0.1f);
        assertTrue(Started.drawn().contains("Boot Amount:10 | Blind Limit:Unlimited | Chaal Limit:Unlimited | Pot Limit:Unlimited"));
        // Matched as a prefix of the RoomType value, not as the whole value.
        assertTrue(events("ClickRoom").get(1).contains("RoomType=Unlimite"));

        game.controller.pause().stop().destroy();
        game = new Started();
        game.frames(1);
        game.tap("btn_close");
        // With 100 gold, not more than 100, the room must refuse.
        GameManager.getInstance().setPlayerAmount(100);
        game.tap("CLASSIC");
        game.frames(0.8f);
        assertTrue(Started.drawn().contains("CLASSIC"));
        // No toast yet after 0.8 s; by 1.2 s in total the refusal toast has appeared, and no third
        // ClickRoom was logged.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().isEmpty());
        game.frames(0.4f);
        assertEquals("You don't have enough gold.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, events("ClickRoom").size());
    }

    @Test
    public void playTimesIsLoggedOncePerStartNotOnEachReturnToTheLobby() {
        // the flag is static: an earlier start in this test JVM has set it
        LobbyScene.statsSent = false;
        Started game = new Started();
        game.frames(1);
        assertEquals(1, events("PlayTimes").size());
        game.tap("btn_close");
        game.tap("CLASSIC");
        game.frames(0.1f);
        game.back();
        game.frames(0.1f);
        // Back followed by Confirm returns to the lobby, which must not log PlayTimes a second
        // time.
        game.tap("Confirm");
        game.frames(0.1f);
        assertTrue(Started.drawn().contains("NO LIMIT"));
        assertEquals(1, events("PlayTimes").size());
    }

    /** Logged analytics events of that name, with their parameters. */
    private static List<String> events(String name) {
        // The name must be followed by a space, so a name that merely starts with it is not
        // counted.
        return ShadowLog.getLogsForTag("Analytics").stream().map(e -> e.msg).filter(m -> m.startsWith(name + " ")).toList();
    }
}
