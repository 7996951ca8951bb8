/*
 * Exercises the lobby's popups and buttons through a started Activity: the daily bonus that opens
 * by itself, the avatar chooser, the sound toggle, daily task claims and the back key. Each test
 * taps drawn things by name, runs frames so the screen redraws, and reads results from the last
 * frame's draw list. Several tests restart the Activity to check that a choice was saved. The
 * helpers find values by their place next to fixed region names such as ava_overlay and
 * avatar_selected.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads.AdsManager;
import app.game.GameManager;
import d1.j_2;
import game.poker.DailyTaskTracker;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    @Test
    public void theDailyBonusOpensByItselfAndPaysTheClaimableDayOnce() {
        Started game = new Started();
        game.frames(1);
        assertTrue(Started.drawn().contains("DAILY BONUS"));
        game.tap("girl");
        game.frames(0.1f);
        assertFalse(Started.drawn().contains("DAILY BONUS"));

        // Nothing was claimed before the restart, so the bonus popup is up again with day2 and
        // day1 to tap.
        game.controller.pause().stop().destroy();
        game = new Started();
        game.frames(1);
        // Day 2 is not claimable yet, so this tap leaves the balance at the starting 1000.
        game.tap("day2");
        game.frames(0.1f);
        assertEquals("1000", balance());
        // Day 1 is the claimable day: 1000 + 500 = 1500, and a sign mark and a large gold image
        // show the claim.
        game.tap("day1");
        game.frames(0.1f);
        assertEquals("1500", balance());
        assertTrue(Started.drawn().containsAll(List.of("sign_v", "common_gold_big")));
        // The large gold image lasts under a second.
        game.frames(1);
        assertFalse(Started.drawn().contains("common_gold_big"));
        // Tapping the claimed day again pays nothing, so the balance stays at 1500.
        game.tap("day1");
        game.frames(0.1f);
        assertEquals("1500", balance());
        game.tap("btn_close");
        game.frames(0.1f);
        assertFalse(Started.drawn().contains("DAILY BONUS"));
    }

    @Test
    public void confirmKeepsTheChosenAvatarAndEveryOtherWayOutDropsIt() {
        Started game = new Started();
        game.frames(1);
        // The daily bonus opens on every start, so it is closed before the lobby is tapped.
        game.tap("btn_close");
        // Opening the chooser marks the current avatar, avatar1, before anything is picked.
        game.tap("avatar1");
        game.frames(0.1f);
        assertEquals("avatar1", marked());
        game.tap("avatar5");
        game.frames(0.1f);
        assertEquals("avatar5", marked());
        game.tap("Confirm");
        game.frames(0.1f);
        assertEquals("avatar5", lobbyAvatar());
        // For each way out, avatar7 is picked without confirming; the chooser must close and the
        // lobby must still show the confirmed avatar5.
        for (String way : List.of("btn_close", "girl", "back")) {
            game.tap("avatar5");
            game.frames(0.1f);
            game.tap("avatar7");
            if (way.equals("back")) game.back(); else game.tap(way);
            game.frames(0.1f);
            assertFalse(way, Started.drawn().contains("Select Avatar"));
            assertEquals(way, "avatar5", lobbyAvatar());
        }

        // The confirmed avatar was saved, so a new Activity shows avatar5.
        game.controller.pause().stop().destroy();
        new Started().frames(1);
        assertEquals("avatar5", lobbyAvatar());
    }

    @Test
    public void soundOffSilencesClicksAndStaysOffAfterARestart() {
        Started game = new Started();
        game.frames(1);
        game.tap("btn_close");
        // With sound on, closing the popup plays one click.
        assertEquals(1, clicks());
        game.tap("button_sound_on");
        game.frames(0.1f);
        assertTrue(Started.drawn().contains("button_sound_off"));
        // Neither the off toggle nor this tap adds a stream, so the count is still 1.
        game.tap("avatar1");
        assertEquals(1, clicks());

        game.controller.pause().stop().destroy();
        game = new Started();
        game.frames(1);
        assertTrue(Started.drawn().contains("button_sound_off"));
        game.tap("btn_close");
        game.tap("button_sound_off");
        game.frames(0.1f);
        assertTrue(Started.drawn().contains("button_sound_on"));
        assertEquals(1, clicks());
    }

    @Test
    public void claimingATaskPaysOnceOrTwiceAdvancesItAndMovesTheRedDot() {
        // counts are static, so another test's games would show in them
        DailyTaskTracker.counts.clear();
        Started game = new Started();
        game.frames(1);
        game.tap("btn_close");
        // Login and the Trail task are now claimable, so both sort above the unclaimable Play game
        // task.
        DailyTaskTracker.setCount("WinTrail", 1);
        game.tap("button_task");
        game.frames(0.1f);
        List<String> list = Started.drawn();
        assertTrue(list.indexOf("Login every day!") < list.indexOf("Win game with Trail 1 times!"));
        assertTrue(list.indexOf("Win game with Trail 1 times!") < list.indexOf("Play game 10 times!"));

        // the lower Claim (the Trail) with NO, then the Login with YES: a ready video doubles it
        game.tap("button_green");
        game.frames(0.1f);
        game.tap("NO");
        game.frames(0.5f);
        // The Trail reward is paid once, 1000 + 3000 = 4000, and the task moves on to its 3-times
        // tier.
        assertEquals("4000", balance());
        assertTrue(Started.drawn().contains("Win game with Trail 3 times!"));
        // Login is still claimable, so the task button keeps its red dot.
        assertTrue(taskDot());
        game.tap("button_green");
        game.frames(0.1f);
        game.tap("YES");
        game.frames(0.5f);
        // Login is paid twice: 4000 + 2 × 1000 = 6000.
        assertEquals("6000", balance());
        // Nothing is left to claim, so the dot goes.
        assertFalse(taskDot());
        game.tap("btn_close");
        game.frames(0.1f);
        assertFalse(Started.drawn().contains("Task"));

        // no video ready (new ad managers, nothing loaded yet): no question, paid once
        DailyTaskTracker.setCount("GameCount", 10);
        game.frames(0.1f);
        assertTrue(taskDot());
        game.tap("button_task");
        game.frames(0.1f);
        list = Started.drawn();
        // Play game is now the only claimable task and sorts above Login.
        assertTrue(list.indexOf("Play game 10 times!") < list.indexOf("Login every day!"));
        AdsManager.getInstance().init(game.activity, null);
        game.tap("button_green");
        game.frames(0.5f);
        assertFalse(Started.drawn().contains("YES"));
        // Paid once, with no YES question: 6000 + 300 = 6300.
        assertEquals("6300", balance());
        assertTrue(Started.drawn().contains("Play game 20 times!"));
    }

    @Test
    public void backClosesThePopupThenEndsTheApp() {
        Started game = new Started();
        game.frames(1);
        // The first back closes the bonus popup; only the second, with no popup open, finishes the
        // Activity.
        game.back();
        game.frames(0.1f);
        assertFalse(Started.drawn().contains("DAILY BONUS"));
        assertFalse(game.activity.isFinishing());
        game.back();
        assertTrue(game.activity.isFinishing());
    }

    /** The balance label, drawn on its frame. */
    private static String balance() {
        List<String> drawn = Started.drawn();
        return drawn.get(drawn.indexOf("ava_overlay") + 1);
    }

    /** The lobby's avatar, drawn just before its frame. */
    private static String lobbyAvatar() {
        List<String> drawn = Started.drawn();
        return drawn.get(drawn.indexOf("ava_overlay") - 1);
    }

    /** The chooser's avatar under the marker, drawn just after it. */
    private static String marked() {
        List<String> drawn = Started.drawn();
        return drawn.get(drawn.indexOf("avatar_selected") - 1);
    }

    private static int clicks() {
        // Counts the streams the click sound's SoundPlayer was given, one for each click that
        // reached play.
        return ((SoundPlayer) GameManager.getInstance().getAssets().clickSound).streams.size;
    }

    /** The task button's red dot (the daily bonus flag is a red dot far off screen). */
    private static boolean taskDot() {
        return j_2.drawn().stream().anyMatch(d -> d.what().equals("reddot") && d.bounds().x < 1280);
    }
}
