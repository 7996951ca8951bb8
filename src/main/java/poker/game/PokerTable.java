/*
 * Models a five-seat three-card table: it seats players, tracks the stake, pot and limits, ranks
 * hands, compares two players and draws the seats, dealer and highlights. Seats are built once in
 * the constructor and their insertion index is the chair number that seatPlayer, findPlayerAt and
 * the drawing code rely on. Hand checks expect exactly three cards sorted by rank from high to
 * low, and HandRank ordinals decide every comparison. resolveShowdown first picks a target winner
 * between the player with id "101" and the best other hand, then swaps that opponent's cards until
 * pickWinner agrees.
 */
package poker.game;

import core.Engine;
import app.game.GameManager;
import game.poker.CountdownArc;
import game.poker.ScreenScale;
import game.poker.ToastMessage;
import game.table.GameTable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public class PokerTable extends l1.q_2 {
    /**
     * Created in layoutSeats, so it is null until the constructor has run.
     */
    public CountdownArc turnTimer;
    private TablePlayer activePlayer;
    private Dealer dealer;
    /**
     * Counts successful seatPlayer calls; it is not lowered anywhere in this class.
     */
    private int seatedCount;
    /**
     * 底注
     */
    long blind;
    /**
     * 当前筹码
     */
    long bet;
    /**
     * 加注
     */
    long raiseLimit;

    /**
     * Not read or written by any code in this class.
     */
    private Vector cards = new Vector();
    /**
     * 所有玩家
     */
    Vector players = new Vector();
    /**
     * 玩家座位置
     */
    Vector seats = new Vector();

    /**
     * getBlindLimit reports this only while limited is true and reports 0 otherwise.
     */
    int blindLimit = 4;

    boolean limited = true;
    /**
     * 最大筹码
     */
    long maxStake;
    /**
     * 最大总筹码
     */
    long maxPot;

    /**
     * 当前总筹码
     */
    long pot;

    /**
     * Receives a point in layoutSeats, and setDealer and layoutDealer pass it to the dealer as its
     * position.
     */
    private g1.k_2 origin = new g1.k_2();
    private GameTable game;
    private GameManager gameManager;

    /**
     * Passed to the dealer on each draw and refreshed by setActivePlayer whenever the turn
     * changes.
     */
    long lastMoveTime = System.currentTimeMillis();
    private l1.e_2 tableView;

    /**
     * Returns null when either player is missing, when a hand does not hold exactly three cards,
     * or when both hands match rank for rank. For PAIR, ties are broken on the pair rank first and
     * then on the single kicker. For all other ranks, cards are compared one position at a time
     * from highest down: for example, K-9-4 against K-9-3 is settled at the third card in favour
     * of a.
     */
    public static TablePlayer tieBreak(HandRank ranking, TablePlayer a, TablePlayer b) {
        if (a == null || b == null) {
            return null;
        }
        Vector ca = a.getSortedCards();
        Vector cb = b.getSortedCards();
        if (ca.size() != 3 || cb.size() != 3) {
            app.ads.AdsManager.getInstance().logError("CompareError", "A:" + ca.size() + " B:" + cb.size(), new Exception());
            return null;
        }
        // The pair rank is taken from the second card of a matching rank, and the kicker is the
        // one rank that was counted only once.
        if (ranking == HandRank.PAIR) {
            Rank commonPair = Rank.TWO;
            Rank pairA = commonPair, pairB = commonPair;
            Rank kickerA = commonPair, kickerB = commonPair;
            HashMap counts = new HashMap();
            Iterator iter = ca.iterator();
            while (iter.hasNext()) {
                Rank r = ((Card) iter.next()).getRank();
                Object cnt = counts.get(r);
                if (cnt == null) {
                    counts.put(r, 1);
                } else {
                    counts.put(r, 2);
                    pairA = r;
                }
            }
            iter = counts.entrySet().iterator();
            while (iter.hasNext()) {
                java.util.Map.Entry entry = (java.util.Map.Entry) iter.next();
                if (((Integer) entry.getValue()).intValue() == 1) {
                    kickerA = (Rank) entry.getKey();
                }
            }
            counts.clear();
            iter = cb.iterator();
            while (iter.hasNext()) {
                Rank r = ((Card) iter.next()).getRank();
                Object cnt = counts.get(r);
                if (cnt == null) {
                    counts.put(r, 1);
                } else {
                    counts.put(r, 2);
                    pairB = r;
                }
            }
            Iterator iter2 = counts.entrySet().iterator();
            while (iter2.hasNext()) {
                java.util.Map.Entry entry2 = (java.util.Map.Entry) iter2.next();
                if (((Integer) entry2.getValue()).intValue() == 1) {
                    kickerB = (Rank) entry2.getKey();
                }
            }
            if (pairA != pairB) {
                return pairA.ordinal() > pairB.ordinal() ? a : b;
            } else if (kickerA != kickerB) {
                return kickerA.ordinal() > kickerB.ordinal() ? a : b;
            }
        } else {
            // Relies on both lists being sorted high to low, so the first difference decides the
            // result.
            for (int x = 0; x < ca.size(); x++) {
                Rank ra = ((Card) ca.get(x)).getRank();
                Rank rb = ((Card) cb.get(x)).getRank();
                if (ra.ordinal() > rb.ordinal()) return a;
                if (ra.ordinal() < rb.ordinal()) return b;
            }
        }
        return null;

    }

    /**
     * Draws the avatar image only on chairs whose players slot is null. Subtracting 69.6, half of
     * 139.2, centres the image on the seat's e and f values. players must already be sized to
     * seats, which the first seatPlayer call does, or get(idx) will fail.
     */
    private void drawSeatMarkers(d1.a_2 canvas, float dt) {
        for (int idx = 0; idx < seats.size(); idx++) {
            g1.k_2 seat = (g1.k_2) seats.get(idx);
            if (this.players.get(idx) == null) {
                this.game.avatarImage.g(canvas, seat.e - 69.6f, seat.f - 69.6f, 139.2f, 139.2f);
            }
        }
    }

    /**
     * The checks run from strongest to weakest, so a hand gets the first rank it meets. A pure
     * sequence is also a flush and a sequence, so the order matters. Anything that is not exactly
     * three cards falls through to HIGH_CARD.
     */
    public static HandRank rankHand(Vector cards) {
        if (isTrail(cards)) {
            return HandRank.TRAIL;
        } else if (isPureSequence(cards)) {
            return HandRank.PURE_SEQUENCE;
        } else if (isSequence(cards)) {
            return HandRank.SEQUENCE;
        } else if (isFlush(cards)) {
            return HandRank.COLOR;
        } else if (hasPair(cards)) {
            return HandRank.PAIR;
        }
        return HandRank.HIGH_CARD;
    }

    /** Turns every card of the hand face up at once. */
    public static void showCards(Vector cards) {
        for (Object card : cards) {
            ((Card) card).turnFaceUp();
        }
    }

    /**
     * Any rank without its own branch, HIGH_CARD included, is labelled "Higher Card".
     */
    public static String describeRank(HandRank ranking) {
        if (ranking == HandRank.TRAIL) {
            return "Trail";
        } else if (ranking == HandRank.PURE_SEQUENCE) {
            return "Pure Sequence";
        } else if (ranking == HandRank.SEQUENCE) {
            return "Sequence";
        } else if (ranking == HandRank.COLOR) {
            return "Color";
        } else if (ranking == HandRank.PAIR) {
            return "Pair";
        }
        return "Higher Card";
    }

    /**
     * Adds seats in chair order: 0 at the top centre, 1 and 4 near the left and right edges, and 2
     * and 3 lower down near each side. Moving an add call renumbers the chairs. The origin is set
     * between chairs 2 and 3 and is later used as the dealer position. tableView must already
     * exist, because every coordinate is read from it.
     */
    private void layoutSeats() {
        seats.add(new g1.k_2(tableView.P() + tableView.O() / 2f, tableView.R() + 50));
        seats.add(new g1.k_2(tableView.P() + tableView.O() * 0.05f, tableView.R() + tableView.C() * 0.25f));
        seats.add(new g1.k_2(tableView.P() + tableView.O() * 0.15f, tableView.R() + tableView.C() * 0.95f));

        this.origin.b(this.tableView.P() + this.tableView.O() / 2, this.tableView.R() + this.tableView.C());

        seats.add(new g1.k_2(tableView.P() + tableView.O() * 0.85f, tableView.R() + tableView.C() * 0.95f));
        seats.add(new g1.k_2(tableView.P() + tableView.O() * 0.95f, tableView.R() + tableView.C() * 0.25f));

        turnTimer = new CountdownArc(this.gameManager);
    }

    /**
     * Suit is the only test, so a flush check does not look at rank order.
     */
    public static boolean isFlush(Vector cards) {
        return (cards != null && cards.size() == 3
                && ((Card) cards.get(0)).getSuit() == ((Card) cards.get(1)).getSuit()
                && ((Card) cards.get(0)).getSuit() == ((Card) cards.get(2)).getSuit()
        );
    }

    /**
     * Halving is allowed only while the raise limit stays at least twice the blind. For example,
     * with blind 10 it is allowed at a raise limit of 20 and refused at 19.
     */
    private boolean canHalveBet() {
        return blind <= raiseLimit / 2;
    }

    /**
     * True when any two of the three ranks match, so it also holds for a trail. rankHand catches
     * trails before it reaches this check.
     */
    public static boolean hasPair(Vector cards) {
        return cards != null && cards.size() == 3
                && (((Card) cards.get(0)).getRank() == ((Card) cards.get(1)).getRank()
                || ((Card) cards.get(0)).getRank() == ((Card) cards.get(2)).getRank()
                || ((Card) cards.get(1)).getRank() == ((Card) cards.get(2)).getRank()
        );
    }

    public static boolean isPureSequence(Vector cards) {
        return cards != null && cards.size() == 3 && isFlush(cards) && isSequence(cards);
    }

    /**
     * Looks at each non-null player's chair number rather than at the slot index, and treats null
     * slots as free.
     */
    private boolean isSeatTaken(int seat) {
        Iterator p = this.players.iterator();
        while (p.hasNext()) {
            TablePlayer tp = (TablePlayer) p.next();
            if (tp != null && tp.getChairNo() == seat) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs each rank ordinal to be exactly one below the previous card's, so the cards must
     * arrive sorted high to low. Only strictly consecutive ordinals qualify, so a run such as
     * K-Q-J passes while a hand that wraps around the ends does not.
     */
    public static boolean isSequence(Vector cards) {
        return cards != null
                && cards.size() == 3
                && (((Card) cards.get(0)).getRank().ordinal() - 1 == ((Card) cards.get(1)).getRank().ordinal())
                && (((Card) cards.get(1)).getRank().ordinal() - 1 == ((Card) cards.get(2)).getRank().ordinal());
    }

    /**
     * All three ordinals must be equal.
     */
    public static boolean isTrail(Vector cards) {
        return cards != null && cards.size() == 3
                && ((Card) cards.get(0)).getRank().ordinal() == ((Card) cards.get(1)).getRank().ordinal()
                && ((Card) cards.get(0)).getRank().ordinal() == ((Card) cards.get(2)).getRank().ordinal();
    }

    /**
     * Returns a positive value when b ranks higher, so sorting with it puts high ranks first.
     */
    private static int compareRankDescending(Card a, Card b) {
        return b.getRank().ordinal() - a.getRank().ordinal();
    }

    private static int compareRankDescendingAlt(Card a, Card b) {
        return b.getRank().ordinal() - a.getRank().ordinal();
    }

    /**
     * While limited, doubling stops once raiseLimit reaches maxStake. For example, with blind 10
     * the cap is 1280, so a raise limit of 1280 cannot double again.
     */
    public boolean canBet() {
        return !limited || raiseLimit < this.maxStake;
    }

    /**
     * A side show needs a previous active player who is not the current player, both of them must
     * have seen their cards, and there must not be exactly two players still in.
     */
    public boolean canSideShow() {
        TablePlayer candidate = findPreviousPlayer();
        if (candidate == null) return false;
        if (activePlayer == null) return false;
        if (activePlayer == candidate) return false;
        if (!activePlayer.isSeen()) return false;
        if (!candidate.isSeen()) return false;
        if (hasTwoActive()) return false;
        return true;
    }

    /**
     * The old raise limit becomes the blind stake and the limit doubles. For example, bet 10 and
     * limit 20 become bet 20 and limit 40.
     */
    public boolean tryDouble() {
        if (!canBet()) return false;
        bet = raiseLimit;
        raiseLimit *= 2;
        return true;
    }

    /**
     * The raise limit is halved first, and the blind stake is then half of the new limit. For
     * example, a limit of 40 becomes a limit of 20 and a bet of 10.
     */
    public boolean tryHalve() {
        if (!canHalveBet()) return false;
        raiseLimit = raiseLimit / 2;
        bet = raiseLimit / 2;
        return true;
    }

    /**
     * During SHOW it highlights the winner's chair only. During SIDE_SHOW it highlights each of
     * the two side-show players that can be found. Chair positions come from game.table's seats,
     * indexed by chair number.
     */
    public void drawWinLights(d1.a_2 canvas) {
        g1.k_2 seat;
        TablePlayer target;
        if (this.game.getState() == GamePhase.SHOW && this.game.winner != null) {
            seat = (g1.k_2) this.game.table.getSeats().get(this.game.winner.getChairNo());
            this.game.drawWinLight(canvas, seat.e, seat.f);
            return;
        }
        if (this.game.getState() == GamePhase.SIDE_SHOW) {
            target = this.game.table.findPlayer(this.game.sideShowFrom);
            if (target != null) {
                seat = (g1.k_2) this.game.table.getSeats().get(target.getChairNo());
                this.game.drawWinLight(canvas, seat.e, seat.f);
            }
            target = this.game.table.findPlayer(this.game.sideShowTo);
            if (target != null) {
                seat = (g1.k_2) this.game.table.getSeats().get(target.getChairNo());
                this.game.drawWinLight(canvas, seat.e, seat.f);
            }
            return;
        }
    }

    /**
     * The first player always takes chair 0 and becomes the active player. Later players get
     * random chairs from 1 up. Returns the chair, or -1 when every chair from 1 up is taken, in
     * which case the player is not stored.
     */
    public int seatPlayer(TablePlayer player) {
        if (this.players.isEmpty()) {
            player.setSeat(0, (g1.k_2) this.seats.get(0));
            this.players.setSize(this.seats.size());
            this.players.set(0, player);
            I0(player);
            this.activePlayer = player;
            this.seatedCount = 1;
            return 0;
        }

        int pass = 0, seat = -1;
        while (true) {
            seat = g1.f_2.h(1, this.seats.size() - 1);
            if (!isSeatTaken(seat)) {
                break;
            }
            if (++pass >= 2) {
                // After two random picks the first free seat is taken; -1 only when none is left.
                seat = -1;
                for (int free = 1; free < this.seats.size() && seat == -1; free++) if (!isSeatTaken(free)) seat = free;
                break;
            }
        }
        if (seat != -1) {
            player.setSeat(seat, (g1.k_2) this.seats.get(seat));
            this.players.set(seat, player);
            I0(player);
            this.seatedCount++;
            // A player id starting with "bt" gets a BotStrategy to drive its moves.
            if (player.getPlayerId().startsWith("bt")) {
                player.setStrategy(new BotStrategy());
            }
        }
        return seat;
    }

    /**
     * A player counts when it has an id, holds three cards and has not packed. findPreviousPlayer
     * and resolveShowdown apply the same test.
     */
    public int countActivePlayers() {
        int active = 0;
        Iterator p = this.players.iterator();
        while (p.hasNext()) {
            TablePlayer tp = (TablePlayer) p.next();
            if (tp != null && tp.getPlayerId() != null && tp.hasThreeCards() && !tp.isPacked()) {
                active++;
            }
        }
        return active;
    }

    public Vector getSeats() {
        return this.seats;
    }

    public long getBlind() {
        return this.blind;
    }

    /**
     * A player who has seen their cards pays the raise limit and a blind player pays bet. For
     * example, after setBlind(10) those are 20 and 10.
     */
    public long getStake(boolean seen) {
        return seen ? this.raiseLimit : this.bet;
    }

    public long getBet() {
        return this.bet;
    }

    public long getRaiseLimit() {
        return this.raiseLimit;
    }

    public TablePlayer getActivePlayer() {
        return this.activePlayer;
    }

    /**
     * Walks chairs downward from the active player and wraps from 0 to the last chair. It returns
     * the first player still in, or null after a full lap. For example, with five chairs and the
     * active player on chair 0, it checks chairs 4, 3, 2 and 1.
     */
    public TablePlayer findPreviousPlayer() {
        if (this.activePlayer == null) {
            return null;
        }
        int index = this.activePlayer.getChairNo();
        do {
            if (--index < 0) {
                index = this.seats.size() - 1;
            }
            if (this.activePlayer.getChairNo() == index) {
                break;
            }
            TablePlayer candidate = findPlayerAt(index);
            if (candidate != null && candidate.getPlayerId() != null && candidate.hasThreeCards() && !candidate.isPacked()) {

                return candidate;
            }
        } while (true);
        return null;
    }

    /**
     * These three limit getters return 0 when the table is unlimited, which callers can read as
     * "no cap".
     */
    public int getBlindLimit() {
        return limited ? this.blindLimit : 0;
    }

    public long getMaxStake() {
        return limited ? this.maxStake : 0;
    }

    public long getMaxPot() {
        return limited ? this.maxPot : 0;
    }

    /**
     * Returns null for a null id and skips empty chairs.
     */
    public TablePlayer findPlayer(String playerId) {
        if (playerId != null) {
            Iterator iter = this.players.iterator();
            while (iter.hasNext()) {
                TablePlayer player = (TablePlayer) iter.next();
                if (player != null && playerId.equals(player.getPlayerId())) {
                    return player;
                }
            }
        }
        return null;
    }

    public TablePlayer findPlayerAt(int seatIndex) {
        Iterator iter = this.players.iterator();
        while (iter.hasNext()) {
            TablePlayer player = (TablePlayer) iter.next();
            if (player != null && player.getChairNo() == seatIndex) {
                return player;
            }
        }
        return null;
    }

    public long getPot() {
        return this.pot;
    }

    public Vector getPlayers() {
        return this.players;
    }

    public int getSeatedCount() {
        return this.seatedCount;
    }

    /**
     * Every limit derives from the blind. For example, setBlind(10) sets bet 10, raiseLimit 20,
     * maxPot 10240 and maxStake 1280. With the default blind of 0 every limit is 0.
     */
    public void setBlind(long b) {
        this.blind = b;
        this.bet = b;
        this.raiseLimit = b * 2;
        this.maxPot = 1024 * b;
        this.maxStake = 128 * b;
    }

    public boolean isActiveBlind() {
        return this.activePlayer != null && this.activePlayer.isBlind();
    }

    public boolean isActivePacked() {
        return this.activePlayer != null && this.activePlayer.packed;
    }

    public boolean isLimited() {
        return this.limited;
    }

    public boolean hasTwoActive() {
        return countActivePlayers() == 2;
    }

    /**
     * activePlayer must be set before this is called. A showdown is offered only to a player who
     * has not seen their cards while exactly two players remain.
     */
    public boolean canShowdown() {
        if (activePlayer.isSeen()) return false;
        if (!hasTwoActive()) return false;
        return true;
    }

    /**
     * Compares ranks only and ignores suit, after sorting copies so the caller's lists keep their
     * order. For example, 5-K-9 and 9-5-K count as the same set. The loop runs over a's length, so
     * b must be at least as long.
     */
    public boolean sameCardSet(Vector a, Vector b) {
        Vector left = new Vector(a);
        Vector right = new Vector(b);
        Collections.sort(left, (x, y) -> {
            return compareRankDescending((Card) x, (Card) y);
        });
        Collections.sort(right, (x, y) -> {
            return compareRankDescendingAlt((Card) x, (Card) y);
        });
        for (int i = 0; i < left.size(); i++) {
            if (((Card) left.get(i)).getRank() != ((Card) right.get(i)).getRank()) {
                return false;
            }
        }
        return true;
    }

    public void layoutDealer() {
        this.dealer.setPosition(this.origin);
    }

    public void setActivePlayer(TablePlayer p) {
        this.activePlayer = p;
        setLastMoveTime(System.currentTimeMillis());
    }

    public void setDealer(Dealer b) {
        b.setPosition(this.origin);
        this.dealer = b;
    }

    public void setLimited(boolean e) {
        this.limited = e;
    }

    /**
     * dealer is rendered without a null check, so setDealer must run before the first draw. Toasts
     * appear only while the game is RUNNING or in SHOW.
     */
    @Override
    public void w(d1.a_2 canvas, float dt) {
        super.w(canvas, dt);
        if (this.gameManager != null) {
            drawSeatMarkers(canvas, dt);
        }
        this.dealer.render(canvas, this.game.getState(), this.lastMoveTime);
        if (this.game.getState() == GamePhase.RUNNING || this.game.getState() == GamePhase.SHOW) {
            ToastMessage.drawAll(canvas);
        }
    }

    public void setPot(long p) {
        this.pot = p;
    }

    public void setLastMoveTime(long lastMoveTime) {
        this.lastMoveTime = lastMoveTime;
    }

    /**
     * The hand with the larger HandRank ordinal wins, and equal ranks go to tieBreak. When no
     * winner can be found, the error is logged and the pot goes to b only if b's id is "101",
     * otherwise to a. The returned player's handRank is also set, so this call changes that
     * player.
     */
    public TablePlayer pickWinner(TablePlayer a, TablePlayer b) {
        Vector ca = a.getSortedCards();
        Vector cb = b.getSortedCards();
        HandRank ha = rankHand(ca);
        HandRank hb = rankHand(cb);
        TablePlayer winner;
        if (ha == hb) {
            winner = tieBreak(ha, a, b);
        } else {
            winner = hb.ordinal() > ha.ordinal() ? b : a;
        }
        if (winner == null) {
            String hint = "A:" + a.getSortedCards().size() + " c:" + a.describeCards() + " t:" + ha.ordinal() + " B:" + b.getSortedCards().size() + " c:" + b.describeCards() + " t:" + hb.ordinal();
            app.ads.AdsManager.getInstance().logError("WonError", hint, new Exception());
            // 平局时判给编号为 101 的玩家
            if (b.getPlayerId().equals("101")) {
                a = b;
            }
        } else {
            a = winner;
        }
        // After the reassignment a is the winner. If it is b, then a equals b and b's rank is
        // used.
        a.handRank = a == b ? hb : ha;
        return a;
    }

    /**
     * Only players with an id, three cards and no pack are considered. The player with id "101" is
     * self and the highest-ranked other player is the opponent, with the first player kept on
     * equal ranks. Nothing happens unless both are found.
     */
    public void resolveShowdown(Vector candidates) {
        HandRank selfRank = HandRank.HIGH_CARD;
        HandRank opponentBest = selfRank;
        TablePlayer opponent = null, self = null;

        Iterator p = candidates.iterator();
        while (p.hasNext()) {
            TablePlayer tp = (TablePlayer) p.next();
            if (tp == null || tp.getPlayerId() == null || !tp.hasThreeCards() || tp.isPacked()) {
                continue;
            }
            HandRank rank = rankHand(tp.getSortedCards());
            if (tp.playerId.equals("101")) {
                self = tp;
                selfRank = rank;
                continue;
            }
            if (opponent == null || rank.ordinal() > opponentBest.ordinal()) {
                opponent = tp;
                opponentBest = rank;
            }
        }

        if (opponent != null && self != null) {
            int userTotalTimes = GameManager.getInstance().getGameTotalTimes();
            // Math.max keeps the division from failing before any game has been played.
            float userWinRate = GameManager.getInstance().getGameWinTotalTimes() * 1.0f / Math.max(1, userTotalTimes);

            long effectiveMaxPot = (this.maxPot == 0 ? 10000 : this.maxPot);
            // Maps the pot's share of the cap to a chance that the opponent is picked. For
            // example, pot 5120 with maxPot 10240 gives 1 - (0.65 - 0.5 * 0.5) = 0.6, pot 0 gives
            // 0.35, and a full pot gives about 0.85.
            float chance = 1.0f - (0.65f - 0.49999997f * Math.min(1.0f, pot * 1.0f / Math.max(10000, effectiveMaxPot)));
            if (userWinRate > 0.65f) {
                chance = 0.7f;
            }
            // Checked after the win-rate rule, so a user with fewer than 10 games always starts
            // from 0.3.
            if (userTotalTimes < 10) {
                chance = 0.3f;
            }

            // Stronger self hands shrink the chance. For example, a base of 0.6 with a sequence
            // becomes 0.3.
            if (selfRank.ordinal() == HandRank.TRAIL.ordinal()) {
                chance *= 0.04f;
            } else if (selfRank.ordinal() == HandRank.PURE_SEQUENCE.ordinal()) {
                chance *= 0.25f;
            } else if (selfRank.ordinal() == HandRank.SEQUENCE.ordinal()) {
                chance *= 0.5f;
            } else if (selfRank.ordinal() == HandRank.COLOR.ordinal()) {
                chance *= 0.7f;
            }

            Random r = new Random();
            // The chance is compared on a 0 to 9999 scale, so 0.3 makes the opponent the target in
            // about 3000 of 10000 draws.
            boolean opponentWin = r.nextInt(10000) < chance * 10000f;
            TablePlayer shouldWinner = opponentWin ? opponent : self;
            TablePlayer reallyWinner = pickWinner(self, opponent);

            // Copies the dealer's remaining deck into a pool. The deck list itself is not changed
            // here.
            Dealer d = this.game.table.dealer;
            Vector cardPool = new Vector();
            cardPool.addAll(d.deck.cards);
            /**
             * 随机获得一次牌
             */
            HashMap rankWeights = new HashMap() {
                {
                    // 高牌
                    put(HandRank.HIGH_CARD, 0.2f);
                    // 对子
                    put(HandRank.PAIR, 0.06f);
                    // 同花
                    put(HandRank.COLOR, 0.02f);
                    // 顺子
                    put(HandRank.SEQUENCE, 0.01f);
                    // 同花顺
                    put(HandRank.PURE_SEQUENCE, 0.005f);
                    // 豹子
                    put(HandRank.TRAIL, 0.002f);
                }
            };
            // count becomes the sum of each weight times 10000, truncated after each step. These
            // sums set how many slots each rank gets in the draw table below.
            Iterator keys = rankWeights.entrySet().iterator();
            int count = 0;
            while (keys.hasNext()) {
                java.util.Map.Entry entry = (java.util.Map.Entry) keys.next();
                count = (int) (count + (Float) entry.getValue() * 10000.0f);
            }

            /**
             * 给一些冗余，防止数组出错。
             */
            count+=100;

            // Slots that no weight fills keep selfRank, so self's own rank also fills the spare
            // slots.
            HandRank[] ranks = new HandRank[count];
            Arrays.fill(ranks, selfRank);

            Iterator iterator = rankWeights.entrySet().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
                HandRank candidateRank = (HandRank) entry.getKey();
                //去掉小的赔率，留下大的赔率。
                if (candidateRank.ordinal() >= selfRank.ordinal()){
                    int c = (int) ((Float) entry.getValue() * 10000.0f);

                    int i = 0;
                    while (i < c) {
                        ranks[index] = candidateRank;
                        i++;
                        index++;
                    }
                }
            }

            // 换牌直到比牌结果与预定胜者一致
            while (reallyWinner != shouldWinner && cardPool.size() > 9) {
                // nextInt(count - 1) gives indexes 0 to count - 2, so the last slot is never
                // drawn.
                Vector candidateHand = d.selectCards(cardPool, ranks[r.nextInt(count - 1)]);
                /**
                 * 找到反击的牌
                 */
                if (!sameCardSet(candidateHand, opponent.cards)) {
                    for (int i = 0; i < opponent.cards.size(); i++) {
                        Card oldCard = (Card) opponent.cards.get(i);
                        Card backCard = (Card) candidateHand.get(i);
                        backCard.setFaceUp(oldCard.isFaceUp());
                        backCard.L(oldCard.z(), oldCard.A());
                        backCard.M(oldCard.u());
                        backCard.O(oldCard.v(), oldCard.w());
                        backCard.I(oldCard.s(), oldCard.t());
                        //直接使用反击的牌
                        opponent.cards.set(i, backCard);
                    }
                } else {
                    /**
                     * 不是反击的牌，把原来的牌放进去
                     */
                    for (Iterator i = candidateHand.iterator(); i.hasNext();) {
                        Card card = (Card) i.next();
                        cardPool.add(card);
                    }
                }
                reallyWinner = pickWinner(self, opponent);
            }
        }

    }

    public PokerTable(GameTable table, m1.f_2 grTable) {
        this(table, grTable, 0L);
    }

    /**
     * tableView must be built before layoutSeats reads from it, and setBlind runs last so every
     * limit derives from b. The anonymous view draws the win lights after its own content.
     */
    public PokerTable(GameTable table, m1.f_2 grTable, long b) {
        game = table;
        w0(ScreenScale.screenWidth, ScreenScale.screenHeight);
        this.gameManager = (GameManager) Engine.app.v();
        tableView = new l1.e_2(grTable) {
            @Override
            public void w(d1.a_2 canvas, float dt) {
                super.w(canvas, dt);
                PokerTable.this.drawWinLights(canvas);
            }
        };
        tableView.s0(ScreenScale.screenWidth / 2, 345, 1);
        I0(tableView);
        layoutSeats();
        setBlind(b);
    }
}
