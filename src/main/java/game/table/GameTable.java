/*
 * Runs one card table through repeated rounds as a state machine: the n override calls
 * updatePhase, which moves the shared state field from WAITING (seating bots) through
 * SHUFFLING_CARDS, DEAL_CARD, COLLECT_BOOT_AMOUNT and RUNNING to SHOW, with SIDE_SHOW and PAUSE as
 * detours. Timed phases compare the clock against phaseStartTime, which setState resets, so a
 * transition made without setState would skip or stretch the next wait. During RUNNING,
 * advanceTurn picks the next unpacked player holding three cards; bots act from updatePhase, while
 * the human acts through the control panel that showActiveTurn and hideControlPanel move. Bets
 * travel to the pot through placeBet, and declareWinner compares the remaining hands, pays the
 * human on a win and records task counts. The human is the player with id "101"; bots get ids
 * starting with "bt".
 */
package game.table;

import android.opengl.GLES20;

import core.Engine;
import g1.k_2;

import j1.e_2;

import java.util.ArrayList;
import java.util.Vector;

import app.ads.AdsHelper;
import app.ads.AdsManager;
import app.audio.GameAssets;
import app.game.GameManager;
import app.panel.ControlPanel;
import scenes.RoomScene;
import app.ui.ChoiceDialog;
import app.ui.MatchScreen;
import game.poker.TextureFactory;
import game.poker.DailyTaskTracker;
import game.poker.GameDialogs;
import game.poker.ScreenScale;
import game.poker.Task;
import m1.f_2;
import m1.l_2;
import poker.game.Card;
import poker.game.Dealer;
import poker.game.Deck;
import poker.game.GamePhase;
import poker.game.PokerTable;
import poker.game.TablePlayer;

public class GameTable extends e_2 {
    /**
     * Current phase; in this class it is written only through setState, which keeps phaseStartTime
     * in step with it.
     */
    GamePhase state;
    /**
     * Clock time in milliseconds when the current phase began; SHUFFLING_CARDS, DEAL_CARD,
     * COLLECT_BOOT_AMOUNT, SIDE_SHOW and SHOW wait against it.
     */
    private long phaseStartTime;
    /**
     * Starts at -1 so the first shuffle moves it to (−1 + 1) % n = 0; w reads seats by it only
     * outside WAITING and SHUFFLING_CARDS.
     */
    public int dealerIndex = -1;
    public PokerTable table = null;
    public Dealer dealer;
    /**
     * Pool of avatar keys for bots, filled by loadAvatarNames; addBotPlayer removes a key once its
     * bot is seated, so two bots seated from one fill never share a key.
     */
    private final ArrayList avatarNames = new ArrayList();
    private final d1.i_2 deckImage;
    private final d1.i_2 toastBackground;
    /**
     * Time of the latest addBotPlayer attempt, checked by the WAITING case before seating more
     * bots.
     */
    long lastBotJoinCheck = 0;
    public final l1.e_2 winTitle;
    private final d1.i_2 winLight;
    RoomScene roomScene;
    public final ControlPanel controlPanel;
    private z0.b_2 statusLabel = null;
    public f_2 avatarImage;
    public final d1.i_2 avatarOverlay;
    public final GameManager gameManager = (GameManager) Engine.app.v();
    Deck deck;
    private final l1.m_2 seeButton;
    /**
     * Id of the player asked to accept a side show (the player before the requester); set by
     * requestSideShow, read by resolveSideShow and the SIDE_SHOW case.
     */
    public String sideShowTo;
    /**
     * Id of the active player who asked for the side show.
     */
    public String sideShowFrom;
    /**
     * Set by declareWinner, or left null when no hand qualifies; settleRound, showWinnerCards and
     * the SHOW case read it.
     */
    public TablePlayer winner;

    public GameTable(RoomScene roomScene) {
        // Sets WAITING through setState so phaseStartTime is filled before the first updatePhase
        // call.
        setState(GamePhase.WAITING);
        this.roomScene = roomScene;
        table = new PokerTable(this, new l_2(TextureFactory.createLinearTexture("images/room_table.png")));
        avatarImage = gameManager.getAssets().getDrawable("avatar_default");
        toastBackground = gameManager.getAssets().getTexture("toast_bg");
        toastBackground.L(ScreenScale.screenWidth / 2 - toastBackground.y() / 2, 445.0F - toastBackground.r() / 2);
        deckImage = gameManager.getAssets().getTexture("Deck");
        winLight = gameManager.getAssets().getTexture("win_light");
        winTitle = new l1.e_2(gameManager.getAssets().findRegion("win_title"));
        winTitle.z0(false);
        avatarOverlay = gameManager.getAssets().getTexture("ava_overlay");
        deck = new Deck();
        deck.build(gameManager.getAssets());
        dealer = new Dealer("d1", "Dealer", 1);
        dealer.setDeck(deck);
        controlPanel = new ControlPanel(this);
        controlPanel.B0((ScreenScale.screenWidth - controlPanel.O()) / 2);
        controlPanel.C0(-controlPanel.C());
        I0(controlPanel);
        I0(table);
        I0(winTitle);
        // The human is created with id "101", the value every human check in this class compares
        // against.
        final TablePlayer player = new TablePlayer(this, "101", gameManager.getPlayerName());
        player.setAvatar(gameManager.getAvatarTexture(), gameManager.getAvatarKey());
        table.seatPlayer(player);
        table.setDealer(dealer);
        final z0.b_2 potLabel = new z0.b_2(GameAssets.fontPath, "0", c1.b_2.e, 22);
        potLabel.M0(true);
        // Draws the frame and the pot text only in RUNNING, COLLECT_BOOT_AMOUNT and SIDE_SHOW; the
        // text is refreshed from table.getPot() on every w call, so it follows the pot without
        // other updates.
        j1.b_2 potFrame = new l1.e_2(gameManager.getAssets().getDrawable("bet_frame")) {
            @Override
            public void w(d1.a_2 canvas, float parentAlpha) {
                if (state == GamePhase.RUNNING || state == GamePhase.COLLECT_BOOT_AMOUNT || state == GamePhase.SIDE_SHOW) {
                    super.w(canvas, parentAlpha);
                    potLabel.O0(table.getPot() + "");
                    potLabel.s0(Q(1) + 10, S(1), 1);
                    potLabel.w(canvas, parentAlpha);
                }
            }
        };

        potFrame.w0(potFrame.O() * 1.04f, potFrame.C() * 1.04f);
        potFrame.s0(ScreenScale.screenWidth / 2, 400, 1);
        table.I0(potFrame);

        final z0.b_2 walletLabel = new z0.b_2(GameAssets.fontPath, "0", c1.b_2.e, 22);
        walletLabel.M0(true);
        // Unlike the pot frame, this one draws in every phase and reads the human's amount from
        // gameManager on each w call.
        j1.b_2 walletFrame = new l1.e_2(gameManager.getAssets().getDrawable("bet_frame")) {
            @Override
            public void w(d1.a_2 canvas, float parentAlpha) {
                super.w(canvas, parentAlpha);
                walletLabel.O0(String.valueOf(gameManager.getPlayerAmount()));
                walletLabel.s0(Q(1) + 10, S(1), 1);
                walletLabel.w(canvas, parentAlpha);
            }
        };

        walletFrame.w0(potFrame.O() * 1.04f, potFrame.C() * 1.04f);
        walletFrame.s0(ScreenScale.screenWidth / 2, ((k_2) table.getSeats().get(0)).f - 112, 1);
        table.I0(walletFrame);

        // Fills the bot avatar pool before the WAITING case can call addBotPlayer.
        loadAvatarNames();

        d1.k_2.a_2 seeBtn = gameManager.getAssets().findRegion("ButtonOrangeSmall");
        // On each n call the button is repositioned from the human player and given shouldShow,
        // true only when the human is active, holds exactly three sorted cards and has not yet
        // seen them.
        seeButton = new l1.m_2(seeBtn, l1.m_2.b_2.kScale) {
            @Override
            public void n(float delta) {
                super.n(delta);
                seeButton.s0(player.Q(1), player.R() + 198, 1);
                boolean shouldShow = player != null && player.isActive() && player.getSortedCards().size() == 3 && !player.isSeen();
                seeButton.z0(shouldShow);
            }
        };

        seeButton.w0(80.0F, 50.0F);
        z0.b_2 label = new z0.b_2(GameAssets.fontPath, "See", c1.b_2.e, 24);
        label.N0(GameDialogs.colorRed, 3);
        label.M0(true);
        label.s0(seeButton.O() / 2, seeButton.C() / 2 + 3, 1);
        seeButton.I0(label);
        seeButton.i1(() -> seeCardsForHuman());
        I0(seeButton);
    }

    /**
     * Accept path of the mid-turn gold dialog raised in advanceTurn: leaves PAUSE for RUNNING,
     * restarts the table's last-move time and brings the controls back.
     */
    private void resumeTurn() {
        setState(GamePhase.RUNNING);
        table.setLastMoveTime(System.currentTimeMillis());
        showActiveTurn();
    }

    private void leaveTable() {
        roomScene.goToLobby();
    }

    /**
     * Decline path of the start-of-round gold dialog: shows a message and, once it is dismissed,
     * returns to the lobby.
     */
    private void leaveForLowChips() {
        new ChoiceDialog().showOk("You don't have enough gold.", () -> leaveTable());
    }

    /**
     * Accept path of the same dialog, which skips the chip check and starts shuffling.
     */
    private void startShuffle() {
        setState(GamePhase.SHUFFLING_CARDS);
    }

    /**
     * Runs after SHOW: returns cards to the deck, then needs the human's amount to be above both
     * 100 and twice the blind. Example: with blind 60 the threshold is 120, so an amount of 110
     * pauses the table and offers max(1000, 120) = 1000 gold.
     */
    private void beginRound() {
        resetTable();
        long amount = gameManager.getPlayerAmount();
        if (amount > 100 && amount > table.getBlind() * 2) {
            setState(GamePhase.SHUFFLING_CARDS);
            AdsManager.getInstance().showAdWithChance(0.38F, 0.22F, 3 * 60 * 1000L);
            return;
        } else {
            setState(GamePhase.PAUSE);
            GameDialogs.confirmGoldPurchase(Math.max(1000, table.getBlind() * 2), () -> leaveForLowChips(), () -> startShuffle());
        }
    }

    /**
     * "Later" choice of the rate prompt: just continues with the next round.
     */
    private static void runAction(Runnable action) {
        action.run();
    }

    /**
     * Marks rating done before anything else, so the SHOW case never prompts again, then starts
     * the next round and opens the store listing.
     */
    private static void runAfterRatePrompt(Runnable action) {
        GameManager.getInstance().setRateUsDone();
        action.run();
        AdsHelper.openStoreListing(AdsManager.getInstance().getActivity());
    }


    /**
     * Writes each seated entry to standard output between separator lines.
     */
    private void printPlayers() {
        System.out.println("---------------------------------");
        for (Object player : table.getPlayers()) {
            System.out.println(player);
        }
        System.out.println("---------------------------------");
    }

    /**
     * Resets each of the player's cards and puts it back into the deck before clearing the
     * player's round state.
     */
    private void collectCards(TablePlayer player) {

        for (Object card : player.getSortedCards()) {
            ((Card) card).reset();
            deck.addCard((Card) card);
        }
        player.resetRound();
    }

    /**
     * Picks toast text from the phase: WAITING shows a message only when the human's amount does
     * not exceed the blind, SIDE_SHOW always shows one, and any other phase leaves the text empty
     * so nothing is drawn.
     */
    private void drawStatus(d1.a_2 canvas) {
        String statusText = "";
        switch (state) {
            case WAITING: {
                if (gameManager.getPlayerAmount() <= table.getBlind()) {
                    statusText = "You have no chips to play";
                }
                break;
            }
            case SIDE_SHOW: {
                statusText = "Side show...";
                break;
            }
            default: {
                break;
            }
        }

        if (statusText.length() > 0) {
            toastBackground.o(canvas);
            // The label is built on first use and then reused, with only its text changed on later
            // calls.
            if (statusLabel == null) {
                statusLabel = new z0.b_2(GameAssets.fontPath, statusText, c1.b_2.l("F0D335"), 22);
                statusLabel.M0(true);
            }
            statusLabel.O0(statusText);
            statusLabel.Q0();
            statusLabel.s0((toastBackground.z() + toastBackground.y() / 2), (toastBackground.A() + toastBackground.r() / 2), 1);

            statusLabel.w(canvas, 1.0f);

        }

    }

    /**
     * Does nothing without a winner. The pot is added to the human's amount only when the human
     * won; in every settled round the pot is zeroed and the game counter rises by one.
     */
    private void settleRound() {
        if (winner != null) {
            showWinnerCards();
            if ("101".equals(winner.getPlayerId())) {
                gameManager.setGameWinTotalTimes(gameManager.getGameWinTotalTimes() + 1);
                gameManager.addPlayerAmount(table.getPot());
            }
            table.setPot(0);
            table.setBlind(table.getBlind());
            gameManager.setGameTotalTimes(gameManager.getGameTotalTimes() + 1);
            gameManager.getFeedback().onChipsMoved();
        }
    }

    /**
     * Places a bet label from the player's P() and R() values: offset (50, 30) for chair 0 and
     * (50, 10) for chairs 1 to 6; any other chair gets a new k_2 with no values set.
     */
    private k_2 computeSeatPosition(TablePlayer player) {
        k_2 p = new k_2();
        switch (player.getChairNo()) {
            case 0: {
                p.b(player.P() + 50, player.R() + 30);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                p.b(player.P() + 50, player.R() + 10);
                break;
            }
            default:
                break;
        }
        return p;
    }

    /**
     * Adds 24 keys, male1 to male12 and female1 to female12.
     */
    private void loadAvatarNames() {
        avatarNames.clear();
        for (int i = 1; i <= 12; i++) {
            avatarNames.add("male" + i);
            avatarNames.add("female" + i);
        }
    }

    /**
     * Decline path of the mid-turn gold dialog: returns to RUNNING, packs the active player (the
     * human, whose turn raised the dialog) and passes the turn.
     */
    private void autoFoldTurn() {
        setState(GamePhase.RUNNING);
        table.setLastMoveTime(System.currentTimeMillis());
        GameManager.getInstance().showMessage("You don't have enough gold.");
        table.getActivePlayer().setPacked(true);
        table.getActivePlayer().unfanCards();
        advanceTurn();
    }

    /**
     * Ends the round when one active player is left; otherwise walks chairs forward from the
     * current player's chair and makes the first usable player active, then handles the new turn.
     */
    public void advanceTurn() {
        gameManager.getFeedback().onTurnChanged();
        Vector players = table.getPlayers();
        TablePlayer currentPlayer = table.findPlayer(getCurrentPlayerId());
        // When the active player cannot be found, no new player is chosen, but the phase handling
        // below still runs.
        if (currentPlayer == null) {
            System.err.println("Unable to change turn, current player not found.");
        } else {
            if (table.countActivePlayers() == 1) {
                declareWinner();
                return;
            }

            // find next player with cards
            int index = currentPlayer.getChairNo();
            // Chair numbers serve as indexes into the players vector and wrap with modulo.
            // Example: 4 players, current chair 3 gives index 0; if that player is packed, index 1
            // is tried next.
            do {
                index = (index + 1) % players.size();
                currentPlayer = (TablePlayer) players.get(index);
            } while (currentPlayer == null || currentPlayer.getPlayerId() == null
                    || !currentPlayer.hasThreeCards() || currentPlayer.isPacked());

            table.setActivePlayer(currentPlayer);
        }
        boolean humanTurn = "101".equals(getCurrentPlayerId());
        // Bot turns only hide the controls, since the RUNNING case calls playTurn for bots. A
        // human who cannot pay the stake pauses the table and is offered max(1000, 2 × raise
        // limit), for example 1600 when the limit is 800.
        if (state == GamePhase.RUNNING) {
            if (!humanTurn) {
                hideControlPanel();
            } else {
                if (table.getActivePlayer().canPayStake()) {
                    showActiveTurn();
                } else {
                    setState(GamePhase.PAUSE);
                    GameDialogs.confirmGoldPurchase(Math.max(1000, table.getRaiseLimit() * 2), () -> autoFoldTurn(), () -> resumeTurn());
                }
            }
            TablePlayer activePlayer = table.getActivePlayer();
            // Forces cards to be seen once a player's next action would reach the blind limit. The
            // human's cards are flipped visibly; a bot is only flagged as seen.
            if (activePlayer != null && !activePlayer.isSeen() && table.isLimited() && (activePlayer.actionCount + 1 >= table.getBlindLimit())) {
                if ("101".equals(activePlayer.getPlayerId())) {
                    activePlayer.flipCards();
                } else {
                    activePlayer.setSeen(true);
                }
            }
        }
    }

    /**
     * Sets RUNNING before advanceTurn, which only handles the turn's controls in that phase.
     */
    public void startTurns() {
        setState(GamePhase.RUNNING);
        advanceTurn();
    }

    /**
     * Flips the human's cards once and signals feedback; a second call after they are seen does
     * nothing. The result is false on every path.
     */
    public boolean seeCardsForHuman() {
        TablePlayer player = table.findPlayer("101");
        if (player != null && !player.isSeen()) {
            gameManager.getFeedback().onCardsSeen();
            player.flipCards();
        }
        return false;
    }

    public void showWinnerCards() {
        TablePlayer player = winner;
        if (player != null) {
            PokerTable.showCards(player.cards);
        }
    }

    /**
     * Resolves the showdown, flips every hand still in play, then folds those hands pairwise
     * through pickWinner in seat order. Whether or not a winner is found, the table enters SHOW,
     * whose 5 s timer starts the next round.
     */
    public void declareWinner() {
        gameManager.getFeedback().onShowdown();
        hideControlPanel();

        Vector players = table.getPlayers();


        table.resolveShowdown(players);
        for (Object object : players) {
            TablePlayer player = (TablePlayer) object;
            if (player != null && player.getPlayerId() != null && player.hasThreeCards() && !player.isPacked()) {
                player.flipCards();
            }
        }

        winner = null;
        for (Object object : players) {
            TablePlayer player = (TablePlayer) object;
            if (player != null && player.getPlayerId() != null && player.hasThreeCards() && !player.isPacked()) {
                if (winner == null) {
                    winner = player;
                    player.lastMessage = "";
                } else {
                    player.lastMessage = "";
                    winner = table.pickWinner(winner, player);
                }
            }
        }

        if (winner != null) {
            System.err.println("Winner player is " + winner);
            boolean humanWinner = "101".equals(winner.getPlayerId());
            recordWinStats(winner, humanWinner);
            winTitle.H0();
            winTitle.z0(true);
            // The win title sits 20 units below the top edge for the human and 10 for a bot.
            if (humanWinner) {
                winTitle.r0(winner.P() + winner.O() / 2 - winTitle.O() / 2, winner.R() + winner.C() - 20);
            } else {
                winTitle.r0(winner.P() + winner.O() / 2 - winTitle.O() / 2, winner.R() + winner.C() - 10);
            }
            settleRound();
        }
        setState(GamePhase.SHOW);
    }

    /**
     * A side show needs two distinct players, both holding three cards, both having seen them and
     * neither packed; when any check fails, the request is dropped and the turn simply moves on.
     */
    public void requestSideShow() {
        TablePlayer activePlayer = table.getActivePlayer();
        TablePlayer previousActivePlayer = table.findPreviousPlayer();
        if (activePlayer == null || previousActivePlayer == null || activePlayer == previousActivePlayer || !activePlayer.hasThreeCards() || !previousActivePlayer.hasThreeCards() || !activePlayer.isSeen() || !previousActivePlayer.isSeen() || activePlayer.isPacked() || previousActivePlayer.isPacked()) {
            System.err.println("Unable to make side show request");
            advanceTurn();
        } else {
            setState(GamePhase.SIDE_SHOW);
            sideShowFrom = activePlayer.getPlayerId();
            sideShowTo = previousActivePlayer.getPlayerId();
            gameManager.getFeedback().onSideShow();
            // A human target answers through MatchScreen; a bot target is handled by the SIDE_SHOW
            // case in updatePhase.
            if (sideShowTo.equals("101")) { // is human player
                roomScene.addLayer(new MatchScreen(this));
            }
        }
    }

    public void foldCurrentPlayer() {
        table.getActivePlayer().setPacked(true);
        table.getActivePlayer().unfanCards();
        advanceTurn();
    }

    /**
     * Called from n on each update; each case either waits on phaseStartTime or acts at once, and
     * moves on through setState.
     */
    public void updatePhase(float deltaTime) {
        switch (state) {
            case WAITING:
                // While the human can cover the blind, bots are seated until addBotPlayer reports
                // no free seat.
                if (gameManager.getPlayerAmount() > table.getBlind() && System.currentTimeMillis() - lastBotJoinCheck >= 1) {
                    boolean addBot = true;
                    do {
                        addBot = addBotPlayer();
                    } while (addBot);
                }
                // The round starts only once every seat is filled.
                if (gameManager.getPlayerAmount() > table.getBlind() && table.getSeatedCount() == table.getSeats().size()) {
                    table.layoutDealer();
                    setState(GamePhase.SHUFFLING_CARDS);
                }
                break;
            case SHUFFLING_CARDS:
                // After 1 s the deck is shuffled and the dealer moves one seat; the player after
                // the dealer becomes active. Example: 5 players with dealerIndex 4 gives dealer 0
                // and active player 1.
                if ((System.currentTimeMillis() - phaseStartTime) >= 1000) {
                    deck.shuffle();
                    table.layoutDealer();
                    setState(GamePhase.DEAL_CARD);
                    dealerIndex = (dealerIndex + 1) % (table.getPlayers().size());
                    table.setActivePlayer(table.findPlayerAt(((dealerIndex + 1) % table.getPlayers().size())));
                    dealer.setDeck(deck);
                    dealer.dealCards(gameManager.tweenManager, dealerIndex, table.getPlayers());
                }
                break;
            case COLLECT_BOOT_AMOUNT:
                // After 2 s play starts. Only a human first turn needs handling here; a human who
                // cannot pay is packed at once, without the gold offer made in advanceTurn.
                if ((System.currentTimeMillis() - phaseStartTime) >= 2000) {
                    setState(GamePhase.RUNNING);
                    table.setLastMoveTime(System.currentTimeMillis());
                    printPlayers();
                    if (getCurrentPlayerId().equals("101")) {
                        if (table.getActivePlayer().canPayStake()) {
                            showActiveTurn();
                        } else {
                            table.getActivePlayer().setPacked(true);
                            table.getActivePlayer().unfanCards();
                            advanceTurn();
                        }
                    }
                }
                break;
            case DEAL_CARD:
                // After 5 s the boot amounts are collected and one game is counted toward the
                // daily task.
                if ((System.currentTimeMillis() - phaseStartTime) >= 5000) {
                    setState(GamePhase.COLLECT_BOOT_AMOUNT);
                    collectBootAmounts();
                    DailyTaskTracker.increment(Task.TaskType.GameCount.name(), 1);
                }
                break;
            case RUNNING:
                // Bots play from here on every update while they are active; the human acts
                // through the control panel.
                TablePlayer activePlayer = table.findPlayer(getCurrentPlayerId());
                if (activePlayer.getPlayerId().startsWith("bt")) {
                    activePlayer.playTurn();
                }
                break;
            case SIDE_SHOW:
                // The bot answers after 2 s, but only when g1.f_2.k() returns true; otherwise the
                // phase stays SIDE_SHOW and is checked again on the next call.
                if ((System.currentTimeMillis() - phaseStartTime) >= 2000) {
                    activePlayer = table.findPlayer(sideShowTo);
                    if (activePlayer != null && activePlayer.getPlayerId().startsWith("bt")) {
                        if (g1.f_2.k())
                            resolveSideShow();
                    }
                }
                break;
            case SHOW:
                // After 5 s the next round starts, unless the human won, the game count is a
                // multiple of 3 and rating is not done. Example: a win that makes the count 6
                // pauses the table until a choice in the prompt runs beginRound.
                if ((System.currentTimeMillis() - phaseStartTime) >= 5000) {
                    Runnable followup = () -> beginRound();
                    int totalGames = GameManager.getInstance().getGameTotalTimes();
                    boolean ratedBefore = GameManager.getInstance().isRateUsDone();
                    if (winner != null && winner.getPlayerId().equals("101") && totalGames % 3 == 0 && !ratedBefore) {
                        setState(GamePhase.PAUSE);
                        new ChoiceDialog().showChoice("If you enjoy this game, please rate us!", () -> runAction(followup), () -> runAfterRatePrompt(followup), "Later", "YES!");
                    } else {
                        followup.run();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void n(float deltaTime) {
        // Runs the superclass step first, then advances the phase machine.
        super.n(deltaTime);
        updatePhase(deltaTime);
    }


    /**
     * Charges the blind as boot through placeBet to each player holding three cards, packed or
     * not, as long as the human's amount covers the blind; when it does not, that player is packed
     * instead.
     */
    public void collectBootAmounts() {
        Vector players = table.getPlayers();
        gameManager.getFeedback().onChipsMoved();
        for (Object object : players) {
            TablePlayer player = (TablePlayer) object;
            if (player != null && player.getPlayerId() != null && player.hasThreeCards()) {
                if (gameManager.getPlayerAmount() >= table.getBlind()) {
                    placeBet(player, table.getBlind());
                } else {
                    player.setPacked(true);
                }
            }
        }
    }

    /**
     * countAction runs first, so a player's first bet of the round reads actionCount 1 and is
     * labelled Boot; later bets read Chaal once cards are seen and Blind before that.
     */
    public void placeBet(final TablePlayer player, final long amount) {

        player.countAction();
        if (player.actionCount == 1) {
            player.statusText = "Boot";
        } else if (player.isSeen()) {
            player.statusText = "Chaal";
        } else {
            player.statusText = "Blind";
        }
        f_2 frame = gameManager.getAssets().getDrawable("bet_frame");
        final z0.b_2 label = new z0.b_2(GameAssets.fontPath, "     " + amount, c1.b_2.e, 18) {
            @Override
            public void w(d1.a_2 canvas, float parentAlpha) {
                super.w(canvas, parentAlpha);
            }
        };

        label.M0(true);
        label.L0(frame);
        k_2 p = computeSeatPosition(player);
        label.s0(p.e, p.f, 1);
        table.I0(label);
        gameManager.getFeedback().onBetPlaced();
        // The stake leaves the player at once, but the pot grows only when the animation ends.
        player.deductStake(amount);
        // move the bet label to the pot, then add the amount to the pot
        label.o(k1.a_2.p(k1.a_2.k(k1.a_2.i(ScreenScale.screenWidth / 2, 400, 1, 0.4f), k1.a_2.n(1, 1, 0.4f)), k1.a_2.l(new Runnable() {
                    @Override
                    public void run() {
                        table.setPot(table.getPot() + amount);
                        label.g0();
                        // On a limited table the round ends when the pot reaches its maximum.
                        // Example: max 10000, pot 9800 plus a bet of 400 gives 10200, which calls
                        // declareWinner.
                        if (table.isLimited() && table.getPot() >= table.getMaxPot()) {
                            declareWinner();
                        }
                    }
                }

        )));

    }

    public void recordWinStats(TablePlayer player, boolean humanWinner) {
        if (humanWinner) {
            DailyTaskTracker.increment(Task.TaskType.WinTimes.name(), 1);
            // Tracks the current win streak. The StreakWinTimes count is raised to the streak when
            // the streak is larger, and a bot win resets the streak to 0.
            int streak = DailyTaskTracker.increment("keyForTmpStreakWinTimes", 1);
            if (streak > DailyTaskTracker.getCount(Task.TaskType.StreakWinTimes.name())) {
                DailyTaskTracker.setCount(Task.TaskType.StreakWinTimes.name(), streak);
            }
            // Hand ranks not listed below map to no key and add nothing.
            String key = null;
            switch (player.handRank) {
                case PAIR:
                    key = Task.TaskType.WinPair.name();
                    break;

                case COLOR:
                    key = Task.TaskType.WinColor.name();
                    break;
                case SEQUENCE:
                    key = Task.TaskType.WinSequence.name();
                    break;
                case PURE_SEQUENCE:
                    key = Task.TaskType.WinPureSequence.name();
                    break;
                case TRAIL:
                    key = Task.TaskType.WinTrail.name();
                    break;
                default:
                    break;
            }
            if (key != null) {
                DailyTaskTracker.increment(key, 1);
            }
        } else {
            DailyTaskTracker.setCount("keyForTmpStreakWinTimes", 0);
        }
    }

    public void drawWinLight(d1.a_2 g, float x, float y) {
        // Passes the standard alpha-blending factors before drawing the light.
        g.y(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        winLight.L(x - winLight.y() / 2, y - winLight.r() / 2);
        winLight.J();
        winLight.B(0.1f);
        winLight.o(g);
    }

    /**
     * Tries to seat one bot with a random avatar key from the pool and a random "bt" id. A key
     * leaves the pool only when seatPlayer returns a seat other than -1; a refusal returns false,
     * which ends the WAITING loop.
     */
    public boolean addBotPlayer() {

        lastBotJoinCheck = System.currentTimeMillis();
        String key = (String) avatarNames.get(g1.f_2.h(0, avatarNames.size() - 1));
        d1.i_2 avatar = gameManager.getAssets().getTexture(key);
        String botId = "bt" + g1.f_2.h(1000, 99999);
        TablePlayer player = new TablePlayer(this, botId, key.replaceAll("_", " "));
        player.setAvatar(avatar, key);
        int id = table.seatPlayer(player);

        if (id != -1) {
            avatarNames.remove(key);
            return true;
        }

        return false;

    }

    /**
     * Returns null when no player is active, so callers that compare with "101".equals handle that
     * case.
     */
    public String getCurrentPlayerId() {
        if (table.getActivePlayer() == null) {
            return null;
        }
        return table.getActivePlayer().getPlayerId();
    }

    @Override
    public void w(d1.a_2 canvas, float alpha) {
        // Outside WAITING and SHUFFLING_CARDS the deck image is drawn next to the dealer's seat,
        // 100 units left for chair 0 and 80 for chairs 1 to 6; the status toast is drawn last, on
        // top.
        super.w(canvas, alpha);
        if (state != GamePhase.WAITING && state != GamePhase.SHUFFLING_CARDS) {

            k_2 dealerSeat = (k_2) table.getSeats().get(dealerIndex);
            switch (dealerIndex) {
                case 0: {
                    canvas.H(deckImage, dealerSeat.e - 100, dealerSeat.f + 25, deckImage.y(), deckImage.r());
                    break;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6: {
                    canvas.H(deckImage, dealerSeat.e - 80, dealerSeat.f + 25, deckImage.y(), deckImage.r());
                    break;
                }
                default:
                    break;
            }
        }


        drawStatus(canvas);
    }

    public GamePhase getState() {
        return state;
    }

    /**
     * Targets the horizontally centred x and -controlPanel.C() y that the constructor gives the
     * panel; showActiveTurn targets the same x with y 0.
     */
    public void hideControlPanel() {
        controlPanel.o(k1.a_2.g((ScreenScale.screenWidth - controlPanel.O()) / 2, -controlPanel.C(), 0.2f));
    }

    public void setState(GamePhase state) {
        this.state = state;
        // Each phase change restarts its timer, including a change into the same phase.
        phaseStartTime = System.currentTimeMillis();
    }

    public void showActiveTurn() {
        // Does nothing when no player is active.
        if (table.getActivePlayer() != null) {
            gameManager.vibrate();
            gameManager.getFeedback().onPlayerTurn();
            controlPanel.o(k1.a_2.g((ScreenScale.screenWidth - controlPanel.O()) / 2, 0, 0.2f));
        }
    }

    /**
     * Takes back cards only from players holding three cards, hides the win title and rebuilds the
     * deck from the assets, handing it to the dealer again.
     */
    public void resetTable() {
        Vector players = table.getPlayers();
        for (Object object : players) {
            TablePlayer player = (TablePlayer) object;
            if (player != null && player.hasThreeCards()) {
                collectCards(player);
            }
        }
        winTitle.z0(false);
        deck.build(gameManager.getAssets());
        dealer.setDeck(deck);
    }

    /**
     * Compares the requester's and target's hands; whichever of the two pickWinner does not return
     * is packed, and play resumes with the next turn from the current active player.
     */
    public void resolveSideShow() {
        TablePlayer p1 = table.findPlayer(sideShowFrom);
        TablePlayer p2 = table.findPlayer(sideShowTo);
        TablePlayer sideShowWinner = table.pickWinner(p1, p2);

        TablePlayer loser = (sideShowWinner == p1) ? p2 : p1;
        loser.setPacked(true);
        setState(GamePhase.RUNNING);
        advanceTurn();
    }


}
