/*
 * Plays the table end to end through the started Activity. enter() closes the daily bonus, opens a
 * classic room and waits until bots fill the seats. Each test then steps the phases with later(),
 * which moves the clock on and renders a frame. To reach a case, tests set the dealer, turns,
 * packs or gold directly on the table objects. They then tap buttons by name and check gold,
 * phases, task counts, popups, toasts, store intents and ad logs. Helpers bundle the usual timings
 * of a deal, a see, a human turn and a new round.
 */
package game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.game.GameManager;
import app.platform.Started;
import game.poker.DailyTaskTracker;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import poker.game.Card;
import poker.game.GamePhase;
import poker.game.PokerTable;
import poker.game.TablePlayer;
import scenes.LobbyScene;
import scenes.RoomScene;

/**
 * The table reached through the game's start. Its phases, turn timer, bots and ad interval read
 * System.currentTimeMillis; instrumented, these packages read the device clock instead, which the
 * tests move on without waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"game.table", "poker.game", "game.poker", "app.ads"})
public class GameTableTest {
    private Started game;
    private GameTable table;
    private PokerTable seats;
    // Set by enter(); the human is the player with id 101, and the other players sit at seats 1 to
    // 4.
    private TablePlayer human;

    @Test
    public void botsJoinTheCardsAreDealtBootsPaidAndAnIdleTurnIsPacked() {
        enter();
        // Five players are seated: the human and the four at seats 1 to 4.
        assertEquals(5, seats.getSeatedCount());
        assertEquals(GamePhase.SHUFFLING_CARDS, table.getState());
        // Index 3 is seat 4, as in deal(), so the human with id 101 acts first.
        table.dealerIndex = 3;
        // Shuffling takes 1 s, dealing 5 s and collecting the boots 2 s, which is what the later()
        // calls step through.
        later(1);
        assertEquals(GamePhase.DEAL_CARD, table.getState());
        for (Object p : seats.getPlayers()) assertEquals(3, ((TablePlayer) p).cards.size());
        assertFalse(human.isFanned());
        later(5);
        for (Object p : seats.getPlayers()) assertTrue(((TablePlayer) p).isFanned());
        assertEquals(GamePhase.COLLECT_BOOT_AMOUNT, table.getState());
        later(2);
        // Five boots of 10 make a pot of 50, and the human's 1000 drops to 990.
        assertEquals(50, seats.getPot());
        assertEquals(990, gold());
        assertEquals(GamePhase.RUNNING, table.getState());
        assertEquals("101", table.getCurrentPlayerId());
        // The turn timer packs the human only after 30 s: still in at 29 s, packed at 30.1 s.
        later(29);
        assertFalse(human.isPacked());
        later(1.1f);
        assertTrue(human.isPacked());
        TablePlayer bot = seats.getActivePlayer();
        // Play passes to seat 1, the next player after the human.
        assertEquals(1, bot.getChairNo());
        // The bot has not moved after 0.8 s; 2.4 s later it has packed or its action count has
        // reached 2.
        later(0.8f);
        assertEquals(bot, seats.getActivePlayer());
        later(1.5f);
        later(0.1f);
        assertNotEquals(bot, seats.getActivePlayer());
        assertTrue(bot.isPacked() || bot.actionCount == 2);
    }

    @Test
    public void thePanelSlidesInOnTheHumansTurnAndItsButtonsMakeTheMoves() {
        enter();
        // The human acts first here, so the panel's R() is 0 now and −C() once the turn has
        // passed.
        deal(4);
        assertEquals(0, table.controlPanel.R(), 0);
        assertTrue(drawn().containsAll(List.of("Pack", "/2", "x2", "Blind\n10")));
        // Show appears only with one opponent left, and Side show only when the previous player
        // has seen, so neither is drawn yet.
        assertFalse(drawn().contains("Show") || drawn().contains("Side show"));
        // x2 doubles the stake and /2 halves it down to no lower than 5: 10 → 20 → 10 → 5 → 5.
        for (String[] click : new String[][] {{"x2", "Blind\n20"}, {"/2", "Blind\n10"}, {"/2", "Blind\n5"}, {"/2", "Blind\n5"}}) {
            assertTrue(game.tap(click[0]));
            later(0.02f);
            assertTrue(click[1], drawn().contains(click[1]));
        }
        see();
        assertTrue(human.isSeen());
        assertTrue(facesDrawn(human));
        assertTrue(drawn().contains("Chaal\n10"));
        assertTrue(game.tap("button_green"));
        later(0.3f);
        // The chaal costs 10 on top of the boot: 990 − 10 = 980.
        assertEquals(980, gold());
        assertEquals(1, seats.getActivePlayer().getChairNo());
        assertEquals(-table.controlPanel.C(), table.controlPanel.R(), 0);

        // Seat 4 plays just before the human; once it has seen, the human is offered a side show.
        TablePlayer previous = seats.findPlayerAt(4);
        previous.setSeen(true);
        humanTurn();
        assertTrue(drawn().contains("Side show"));
        assertTrue(game.tap("Side show"));
        // Asking for the side show costs 10 (980 − 10 = 970), and the request goes to seat 4.
        assertEquals(970, gold());
        assertEquals(GamePhase.SIDE_SHOW, table.getState());
        assertEquals(previous.getPlayerId(), table.sideShowTo);
        // Runs up to 50 steps of 0.1 s while the hands are compared; then exactly one of the two
        // has packed.
        for (int i = 0; i < 50 && table.getState() == GamePhase.SIDE_SHOW; i++) later(0.1f);
        assertNotEquals(human.isPacked(), previous.isPacked());

        table.declareWinner();
        nextRound();
        // With seats 1 to 3 packed, only seat 4 is left against the human, which brings up Show
        // and takes Side show away.
        for (int s = 1; s <= 3; s++) seats.findPlayerAt(s).setPacked(true);
        later(0.02f);
        assertTrue(drawn().contains("Show"));
        assertFalse(drawn().contains("Side show"));
        assertTrue(game.tap("Show"));
        assertEquals(GamePhase.SHOW, table.getState());

        nextRound();
        // Packing ends the human's turn and passes play to seat 1.
        assertTrue(game.tap("Pack"));
        assertTrue(human.isPacked());
        assertEquals(1, seats.getActivePlayer().getChairNo());
    }

    @Test
    public void aBotsSideShowAsksTheHumanWhoCancelsOrComparesTheHands() {
        enter();
        deal(4);
        see();
        game.tap("button_green");
        TablePlayer bot = seats.getActivePlayer();
        // A seen bot asks the human for a side show; the popup shows the human's avatar before VS
        // and the bot's avatar before its frame.
        bot.setSeen(true);
        table.requestSideShow();
        later(0.1f);
        List<String> popup = drawn().subList(drawn().lastIndexOf("bg_middle_title"), drawn().size());
        assertEquals("avatar1", popup.get(popup.indexOf("VS") - 1));
        assertTrue(popup.get(popup.indexOf("white-frame") - 1).matches("(fe)?male\\d+"));
        // Cancel refuses the request: play goes on at seat 2, after the bot at seat 1, and nobody
        // packs.
        assertTrue(game.tap("Cancel"));
        assertEquals(GamePhase.RUNNING, table.getState());
        assertEquals(2, seats.getActivePlayer().getChairNo());
        assertFalse(human.isPacked() || bot.isPacked());

        // The same bot asks again; accepting compares the hands, and whoever loses to pickWinner
        // packs.
        seats.setActivePlayer(bot);
        table.requestSideShow();
        later(0.1f);
        assertTrue(game.tap("Side Show"));
        later(0.1f);
        assertFalse(drawn().contains("VS"));
        assertEquals(seats.pickWinner(human, bot) == human, bot.isPacked());
        assertNotEquals(human.isPacked(), bot.isPacked());
    }

    @Test
    public void theShowdownTurnsTheHandsUpAndAHumanWinIsPaidCountedAndTheNextRoundFollows() {
        enter();
        // The rating is marked as done, so no rating popup pauses the rounds that follow.
        GameManager.getInstance().setRateUsDone();
        long gold = 0;
        int wins = 0;
        // The showdown is rigged at random: rounds are played until the human wins one.
        for (int round = 0; round < 20 && table.winner != human; round++) {
            if (round > 0) later(5);
            deal(4);
            for (int s = 1; s <= 3; s++) seats.findPlayerAt(s).setPacked(true);
            later(0.02f);
            gold = gold();
            wins = GameManager.getInstance().getGameWinTotalTimes();
            // GameCount rises by one for each round dealt.
            assertEquals(round + 1, count("GameCount"));
            game.tap("Show");
            // These two steps turn the hands face up and then draw the win title above the table
            // image.
            later(1);
            later(2);
            assertTrue(facesDrawn(human) && facesDrawn(seats.findPlayerAt(4)));
            assertTrue(drawn().indexOf("win_title") > drawn().indexOf("images/room_table.png"));
            assertTrue(drawn().contains("win_light"));
            // The win title sits at the winner's Q(1), within one unit.
            assertEquals(table.winner.Q(1), table.winTitle.Q(1), 1);
        }
        assertEquals(human, table.winner);
        // The human takes the pot of 50 on top of the gold held after the boots.
        assertEquals(gold + 50, gold());
        assertEquals(wins + 1, GameManager.getInstance().getGameWinTotalTimes());
        assertEquals(1, count("WinTimes"));
        assertEquals(1, count("StreakWinTimes"));
        String[] handTasks = {"", "WinPair", "WinColor", "WinSequence", "WinPureSequence", "WinTrail"};
        // Only the task for the human's hand rank counts the win; rank 0 has no task.
        for (int r = 1; r < handTasks.length; r++) assertEquals(r == human.handRank.ordinal() ? 1 : 0, count(handTasks[r]));
        // The showdown lasts between 1.8 s and 2.1 s more before the next shuffle.
        later(1.8f);
        assertEquals(GamePhase.SHOW, table.getState());
        later(0.3f);
        assertEquals(GamePhase.SHUFFLING_CARDS, table.getState());
    }

    @Test
    public void lowGoldOffersAVideoWhoseGoldLetsPlayGoOnOrCancelPacksOrLeaves() {
        enter();
        deal(4);
        // With 5 gold the human cannot pay, so the human's turn pauses the table with a video
        // offer.
        GameManager.getInstance().setPlayerAmount(5);
        humanTurn();
        assertEquals(GamePhase.PAUSE, table.getState());
        assertTrue(game.tap("Watch"));
        later(0.1f);
        // Watching pays 1000 (5 + 1000 = 1005), and play resumes with the panel in.
        assertEquals(1005, gold());
        assertEquals("You get 1000 gold.", ShadowToast.getTextOfLatestToast());
        assertEquals(GamePhase.RUNNING, table.getState());
        assertEquals(0, table.controlPanel.R(), 0);

        GameManager.getInstance().setPlayerAmount(5);
        humanTurn();
        // Cancel packs the human, shows a toast and passes play to seat 1.
        assertTrue(game.tap("Cancel"));
        assertTrue(human.isPacked());
        assertEquals("You don't have enough gold.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, seats.getActivePlayer().getChairNo());

        // At 50 gold the start of the next round pauses on the same offer; watching gives 50 +
        // 1000 = 1050 and lets the shuffle start.
        GameManager.getInstance().setPlayerAmount(50);
        table.declareWinner();
        later(5);
        assertEquals(GamePhase.PAUSE, table.getState());
        assertTrue(game.tap("Watch"));
        later(0.1f);
        assertEquals(1050, gold());
        assertEquals(GamePhase.SHUFFLING_CARDS, table.getState());

        GameManager.getInstance().setPlayerAmount(50);
        table.declareWinner();
        later(5);
        // Cancelling there, then OK, leaves the room for the lobby.
        assertTrue(game.tap("Cancel"));
        later(0.1f);
        assertTrue(game.tap("OK"));
        assertTrue(GameManager.getInstance().getCurrentScreen() instanceof LobbyScene);
    }

    @Test
    public void theHandRanksTasksAndSoundOpenFromTheTable() {
        enter();
        // Opening tasks closes the hand ranks panel, so the first tap on the task button only
        // closes and the second one opens tasks.
        assertTrue(game.tap("button_handrank"));
        later(0.02f);
        assertTrue(drawn().contains("6. High Card"));
        assertTrue(game.tap("button_task"));
        later(0.02f);
        assertFalse(drawn().contains("6. High Card"));
        assertFalse(drawn().contains("Task"));
        assertTrue(game.tap("button_task"));
        later(0.02f);
        assertTrue(drawn().contains("Task"));
        assertTrue(game.tap("btn_close"));
        // The sound buttons switch the game's feedback off and back on.
        assertTrue(game.tap("button_sound_on"));
        later(0.02f);
        assertFalse(GameManager.getInstance().getFeedback().isOn());
        assertTrue(game.tap("button_sound_off"));
        assertTrue(GameManager.getInstance().getFeedback().isOn());
    }

    @Test
    public void backAsksToQuitThenStaysOrReturnsToTheLobby() {
        enter();
        // Back opens a quit prompt; Cancel keeps the room, while the back button's Confirm returns
        // to the lobby.
        game.back();
        later(0.02f);
        assertTrue(drawn().contains("Do you want to Quit?"));
        assertTrue(game.tap("Cancel"));
        later(0.02f);
        assertFalse(drawn().contains("Do you want to Quit?"));
        assertTrue(GameManager.getInstance().getCurrentScreen() instanceof RoomScene);
        assertTrue(game.tap("button_back"));
        later(0.02f);
        assertTrue(game.tap("Confirm"));
        later(0.02f);
        assertTrue(drawn().contains("CLASSIC"));
    }

    @Test
    public void everyThirdGameAHumanWinAsksForARatingOnceAndYesOpensTheStorePage() {
        enter();
        GameManager manager = GameManager.getInstance();
        // A total of 2 games makes this win the third, so a rating popup pauses the table
        // afterwards.
        manager.setGameTotalTimes(2);
        winAlone();
        later(5);
        assertEquals(GamePhase.PAUSE, table.getState());
        // Later closes the popup without marking the rating as done, and the next shuffle starts.
        assertTrue(game.tap("Later"));
        assertEquals(GamePhase.SHUFFLING_CARDS, table.getState());
        assertFalse(manager.isRateUsDone());

        // A total of 5 makes this the sixth game, the next multiple of three; YES! marks the
        // rating done and opens the store page for the app's package.
        manager.setGameTotalTimes(5);
        winAlone();
        later(5);
        assertTrue(game.tap("YES!"));
        assertTrue(manager.isRateUsDone());
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + game.activity.getPackageName(), store.getDataString());

        // Once the rating is done, the ninth game goes on to the next round with no popup and no
        // started activity.
        manager.setGameTotalTimes(8);
        winAlone();
        later(5);
        assertEquals(GamePhase.SHUFFLING_CARDS, table.getState());
        assertNull(shadowOf(game.activity).getNextStartedActivity());
    }

    @Test
    public void anInterstitialShowsAtSomeRoundStartsNoMoreThanEveryThreeMinutes() {
        enter();
        // Moves the clock on an hour first, so the interval since any earlier ad has already
        // passed.
        later(3600);
        for (int round = 0; round < 20; round++) {
            table.declareWinner();
            later(5);
            assertTrue(interstitials() <= 1);
        }
        // Twenty rounds of 5 s each take 100 s, inside three minutes, so exactly one interstitial
        // shows.
        assertEquals(1, interstitials());
    }

    private void enter() {
        // The counts are static, so another test's games would carry over into them.
        DailyTaskTracker.counts.clear();
        game = new Started();
        game.frames(1);
        // The daily bonus opens by itself and is closed before CLASSIC is tapped.
        game.tap("btn_close");
        game.tap("CLASSIC");
        table = ((RoomScene) GameManager.getInstance().getCurrentScreen()).table;
        // The bots take seats at random until every seat is taken.
        do game.frames(0.04f); while (table.getState() == GamePhase.WAITING);
        seats = table.table;
        human = seats.findPlayer("101");
    }

    /** Shuffles, deals and collects the boots with the dealer at that seat, so the next seat acts first. */
    private void deal(int dealer) {
        table.dealerIndex = dealer - 1;
        // The steps follow the phases: 1 s to shuffle, 5 s to deal, 2 s for the boots, then 0.3 s
        // before the first turn.
        later(1);
        later(5);
        later(2);
        later(0.3f);
    }

    /** The human turns the cards up: they turn to the seat's angle, flip one by one and fan out again. */
    private void see() {
        assertTrue(game.tap("See"));
        later(1);
        later(2);
    }

    /** After a showdown, lets the next round start with the human first. */
    private void nextRound() {
        later(5);
        deal(4);
    }

    /** The turn passes from the last seat to the human. */
    private void humanTurn() {
        seats.setActivePlayer(seats.findPlayerAt(4));
        // Moves play from seat 4 on to the human, and the 0.3 s lets the turn's checks and panel
        // run.
        table.advanceTurn();
        later(0.3f);
    }

    /** Every bot packs and the human's chaal ends the round with the human the only one left. */
    private void winAlone() {
        deal(4);
        // With all four others packed, the human's chaal leaves a single player, who wins at once.
        for (int s = 1; s <= 4; s++) seats.findPlayerAt(s).setPacked(true);
        later(0.02f);
        game.tap("button_green");
        assertEquals(human, table.winner);
    }

    /** Moves the device clock on, then runs two frames: drawn() lists the first. */
    private void later(float seconds) {
        // Only the clock of the instrumented packages moves; the frame is what lets the game act
        // on the new time.
        ShadowSystemClock.advanceBy(Duration.ofMillis((long) (seconds * 1000)));
        game.frames(0.04f);
    }

    /** The player's three cards were drawn face up. */
    private static boolean facesDrawn(TablePlayer player) {
        for (Object o : player.cards) {
            Card card = (Card) o;
            if (!drawn().contains(card.getImageName(card.getSuit(), card.getRank()))) return false;
        }
        return true;
    }

    /** Interstitials shown: AdMob's stand-in reports them dismissed, Unity's are logged as started. */
    private static long interstitials() {
        // Adds the dismissals logged under TAG to the Analytics lines that record an interstitial
        // start.
        return ShadowLog.getLogsForTag("TAG").stream().filter(l -> l.msg.equals("The ad was dismissed.")).count()
                + ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.startsWith("ShowAds") && l.msg.contains("Interstitial_Android") && l.msg.contains("State=Start")).count();
    }

    private static List<String> drawn() {
        return Started.drawn();
    }

    private static long gold() {
        return GameManager.getInstance().getPlayerAmount();
    }

    private static int count(String task) {
        return DailyTaskTracker.getCount(task);
    }
}
