/*
 * Holds one seat's state for a round: its cards, the seen, packed and fanned flags, and the blind
 * and action counts. The w method draws the seat: cards, avatar, frame, a mask and PACKED label
 * when packed, the turn timer for the current player, and the SEEN or BLIND label. Fanning,
 * unfanning and flipping the cards are built as tweens on the shared gameManager.tweenManager,
 * with offsets and angles picked by the chair number from setSeat. Money checks and deductions
 * apply only to player id "101", against gameManager's stored amount. Turns go to an optional
 * TableListener through playTurn, and resetRound tells that listener and clears the round state
 * before a new deal.
 */
package poker.game;

import core.Engine;
import java.util.Collections;
import java.util.Vector;

import app.audio.GameAssets;
import app.game.GameManager;
import game.table.GameTable;
import l1.y_2;
import n0.f_2;

public  class TablePlayer extends y_2 {

    public String lastMessage;
    private final GameTable table;
    /**
     * Set to "seen" by setSeen, to "pack" by setPacked, and to "Thinking..." or empty by the bot
     * strategy.
     */
    public String statusText;
    /**
     * May be null; playTurn and resetRound both check for that before calling it.
     */
    TableListener strategy;

    public HandRank handRank;
    public final GameManager gameManager;


    boolean seen;
    boolean packed;
    /**
     * True from fanOutCards until unfanCards or flipCards. Each of these returns early when the
     * flag already has its target value, so repeated calls start no extra animation.
     */
    private boolean fanned;

    /**
     * Read by BotStrategy through getSortedCards and by the animations. fanOutCards, unfanCards
     * and flipCards lock on this Vector while they use its first three entries.
     */
    public Vector cards;

    public int actionCount; // how many actions in the round
    /**
     * Incremented only by countAction while the cards are unseen, and compared by BotStrategy with
     * the table's blind limit; resetRound sets it back to 0.
     */
    private int blindCount;

    /**
     * Stays -1 until setSeat. Chairs 0 to 4 choose the fan offsets and angles; any other value
     * gets no offset and a base angle of 0.
     */
    private int chairNo = -1;
    z0.b_2 statusLabel = null;
    z0.b_2 packedLabel = null;
    z0.b_2 pendingLabel = null;

    private d1.i_2 avatar;      // avatar image
    private d1.i_2 frame;       // white frame drawn around the avatar
    private d1.i_2 avatarMask;  // drawn over the avatar when packed
    String playerId;
    String playerName;
    private g1.k_2 position;
    /**
     * Player "101" gets w0(174, 174) and any other id gets 139.2; a null id takes the smaller
     * branch.
     */
    public TablePlayer(GameTable theTable, String thePlayerId, String thePlayerName) {
        lastMessage="";
        handRank = HandRank.HIGH_CARD;
        gameManager = (GameManager) Engine.app.v();
        cards = new Vector();
        if(thePlayerId != null && thePlayerId.equals("101")){
            w0(174.0f, 174.0f);
        }else{
            w0(139.2f, 139.2f);
        }
        frame = gameManager.getAssets().getTexture("white-frame");
        avatarMask = gameManager.getAssets().getTexture("avatar_mask");
        playerId = thePlayerId;
        playerName = thePlayerName;
        // initRound runs before table is assigned. This is fine only because resetRound never
        // reads table, and strategy is still null here, so onRoundReset is not called.
        initRound();
        this.table = theTable;
    }

    /**
     * Subtracts a's ordinal from b's so that higher ordinals sort first. For example, with a at 3
     * and b at 10 the result is 7, which places b before a.
     */
    private static int compareCardsByRank(Card a, Card b) {
        return b.getRank().ordinal() - a.getRank().ordinal();
    }

    private void refreshLayout() {
    }

    private void drawCards(d1.a_2 canvas) {
        if (isPacked()) {
            return;
        }

        for (Card card : (Vector<Card>)cards) {
            card.o(canvas);
        }
    }


    /**
     * The label is built on the first draw while packed and then reused in later rounds, since
     * resetRound does not clear it.
     */
    private void drawPackedLabel(d1.a_2 canvas, float parentAlpha, GameManager gameManager) {
        if (!packed) {
            return;
        }

        if (packedLabel == null) {
            packedLabel = new z0.b_2(GameAssets.fontPath, "PACKED", c1.b_2.e, 34);
            packedLabel.M0(true);
        }

        packedLabel.N0(c1.b_2.i, 3);
        packedLabel.s0(Q(1), S(1), 1);
        packedLabel.w(canvas, parentAlpha);
    }
    private void drawOverlay(d1.a_2 canvas) {
    }


    private void drawStatusLabel(d1.a_2 canvas) {
        if (packed) return;
        String status = isSeen() ? "SEEN" : "BLIND";
        // The label is built once with whichever status applied first. The O0 call below passes
        // the current text on each draw, so switching from BLIND to SEEN needs no new label.
        if (statusLabel == null) {
            statusLabel = new z0.b_2(GameAssets.fontPath, status, c1.b_2.e, 24);
            statusLabel.M0(true);
            statusLabel.N0(c1.b_2.i, 3);
        }
        statusLabel.O0(status);
        statusLabel.Q0();
        statusLabel.s0(Q(1), S(4)+ ((statusLabel.C()) /2f), 1);
        // avatarOverlay is a single field of the table, repositioned around this seat's label on
        // each draw.
        table.avatarOverlay.P(O() * .88f, 36);
        table.avatarOverlay.L(statusLabel.Q(1) - table.avatarOverlay.y()/2f, statusLabel.S(1) - table.avatarOverlay.r()/2f);
        table.avatarOverlay.p(canvas, 1);
        statusLabel.w(canvas, 1);
    }

    private void drawTurnTimer(d1.a_2 canvas) {
        // A timer is drawn only for the current player of a RUNNING table.
        if(table.getState() == GamePhase.RUNNING && table.getCurrentPlayerId() != null  ){
            if(playerId != null && playerId.equals(table.getCurrentPlayerId()) ) {
                g1.k_2 pos = Z(new g1.k_2(0, 0));
                g1.k_2 thePos = new g1.k_2(pos.e+(O()/2f), pos.f+(C()/2f)+1);
                // the turn lasts 30 seconds; false means the time ran out
                if(!table.table.turnTimer.drawCountdown(gameManager, canvas, thePos.e, thePos.f , O() * 0.5f, table.table.lastMoveTime, 30000L, true, false)){
                    // Time-out is detected during drawing, so foldCurrentPlayer runs from inside
                    // this draw call.
                    table.foldCurrentPlayer();
                }else{
                    long elapsed = System.currentTimeMillis() - table.table.lastMoveTime;
                    // Gives the percentage of the turn left. For example, 24000 ms elapsed gives
                    // (30000 - 24000) / 30000 * 100 = 20. That is below 25, so onTurnTimeLow is
                    // called, and it is called again on each later draw while the value stays
                    // under 25.
                    float remainingPct = (30000L - elapsed) / 30000.0f * 100.0f;
                    if( remainingPct < 25  ){
                        gameManager.getFeedback().onTurnTimeLow();
                    }else{
                        gameManager.getFeedback().onTurnTimeNormal();
                    }
                }
            }
        }
    }

    private String handName() {
        return PokerTable.describeRank(PokerTable.rankHand(cards));
    }

    public boolean isBlind() {
        return !seen;
    }

    /** Seated, holding a full hand and not packed; the same test as PokerTable.countActivePlayers. */
    public boolean isActive() {
        return playerId != null && hasThreeCards() && !packed;
    }

    public boolean hasThreeCards() {
        return cards.size() == 3;
    }

    public boolean canAfford(long amt) {
        // Only player "101" is checked against the saved player amount; every other id can always
        // afford any amount.
        if (!"101".equals(playerId)) {
            return true;
        }
        return gameManager.getPlayerAmount() >= amt;
    }

    /**
     * Unlike canAfford, every id other than "101" gets false here. A blind player needs at least
     * the table's bet; a seen player needs at least the raise limit.
     */
    public boolean canPayStake() {
        if (!"101".equals(playerId)) {
            return false;
        }
        long playerAmt = gameManager.getPlayerAmount();
        if (isBlind()) {
            return playerAmt >= table.table.getBet();
        }
        return playerAmt >= table.table.getRaiseLimit();
    }

    public boolean isPacked() {
        return packed;
    }

    public boolean isSeen() {
        return seen;
    }

    /**
     * statusText becomes "pack" even when set is false. Only packing a fanned player plays
     * feedback, unfans, and hands the tween a callback that sets faceUp false on every card; an
     * unfanned player is only flagged.
     */
    public void setPacked(boolean set) {
        packed = set;
        statusText = "pack";
        if(isPacked()){
            if(fanned){
                gameManager.getFeedback().onPlayerPacked();
                // Because this clears fanned, the unfanCards call that BotStrategy makes right
                // after setPacked(true) returns at once.
                unfanCards();
                n0.c_2.G().d(0.2f).u(new f_2() {
                    @Override
                    public void a(int step, n0.a_2 event) {
                        for(Card card : (Vector<Card>) cards){
                            card.faceUp = false;
                        }
                    }
                }).x(gameManager.tweenManager);
            }
        }
    }

    public void fanOutCards() {
        if (fanned) {
            return;
        }
        if (cards.size() < 3) {
            return;
        }
        synchronized (cards) {
            fanned = true;
            float far = P();
            float fdeg = 0;
            float far2 = R();
            // Chair offsets are added to the values from P() and R(). An unlisted chair, such as
            // -1 before setSeat, keeps both values unchanged with a base angle of 0.
            if(chairNo == 0) {
                far = far + 40 ;
                far2 = far2 + 100;
            }else if(chairNo==1){
                far = far + 70;
                far2 = far2 + 100;
                fdeg = -45;
            }else if(chairNo==2){
                far = far + 70;
                far2 = far2 + 50;
                fdeg = -90;
            }else if(chairNo==3){
                far2 = far2 + 50;
                fdeg = 90;
            }else if(chairNo==4){;
                far = far - 10;
                far2 = far2 + 100;
                fdeg = 45;
            }
            float startX = far;
            float startY = far2;
            int degrees = (int) fdeg;
            ((Card) cards.get(0)).I(((Card) cards.get(0)).y() / 2f, 0);
            ((Card) cards.get(1)).I(((Card) cards.get(1)).y() / 2f, 0);
            ((Card) cards.get(2)).I(((Card) cards.get(2)).y() / 2f, 0);
            // The outer cards tilt 20 degrees to either side of the chair's angle; at chair 0 they
            // tilt 10 degrees and are also moved 40 apart. For example, at chair 1 the angles are
            // -25, -45 and -65, and at chair 0 they are 10, 0 and -10.
            n0.c_2.H().
                    D().J(n0.d_2.O(cards.get(0), 1, 0.2f).M(startX + (chairNo==0 ? -40 : 0), startY)).
                    J(n0.d_2.O(cards.get(1), 1, 0.2f).M(startX, startY)).
                    J(n0.d_2.O(cards.get(2), 1, 0.2f).M(startX + (chairNo==0 ? 40 : 0), startY)).
                    I().
                    D().
                    J(n0.d_2.O(cards.get(0), 4, 0.2f).L(degrees + (chairNo==0 ? 10 : 20))).
                    J(n0.d_2.O(cards.get(1), 4, 0.2f).L(degrees)).
                    J(n0.d_2.O(cards.get(2), 4, 0.2f).L(degrees - (chairNo==0 ? 10 : 20))).
                    I().x(gameManager.tweenManager);
        }
    }

    public void unfanCards() {
        if (!fanned) {
            return;
        }
        if (cards.size() < 3) {
            return;
        }
        synchronized (cards) {
            fanned = false;
            ((Card) cards.get(0)).I(((Card) cards.get(0)).y() / 2f, 0);
            ((Card) cards.get(1)).I(((Card) cards.get(1)).y() / 2f, 0);
            ((Card) cards.get(2)).I(((Card) cards.get(2)).y() / 2f, 0);
            // All three cards return to the chair's base angle, the same base fanOutCards uses,
            // which closes the spread of 10 or 20 degrees.
            int degrees = 0;
            if(chairNo == 0) {
                degrees = 0;

            }else if(chairNo==1){
                degrees = -45;
            }else if(chairNo==2){
                degrees = -90;
            }else if(chairNo==3){
                degrees = 90;
            }else if(chairNo==4){;
                degrees = 45;
            }
            n0.c_2.G().
                    J(n0.d_2.O(cards.get(0), 4, 0.2f).L(degrees)).
                    J(n0.d_2.O(cards.get(1), 4, 0.2f).L(degrees)).
                    J(n0.d_2.O(cards.get(2), 4, 0.2f).L(degrees)).
                    x(gameManager.tweenManager);
        }
    }

    /**
     * Only a fanned hand can flip. The cards first turn back to the chair's base angle, then each
     * turns face up, and finally the hand is marked seen and fanned again.
     */
    public void flipCards() {
        if (!fanned) {
            return;
        }
        if (cards.size() < 3) {
            return;
        }
        synchronized (cards) {
            // Clearing fanned here is what lets the fanOutCards call in the final callback run.
            fanned = false;
            ((Card) cards.get(0)).I(((Card) cards.get(0)).y() / 2f, 0);
            ((Card) cards.get(1)).I(((Card) cards.get(1)).y() / 2f, 0);
            ((Card) cards.get(2)).I(((Card) cards.get(2)).y() / 2f, 0);
            int degrees = 0;
            if(chairNo == 0) {
                degrees = 0;

            }else if(chairNo==1){
                degrees = -45;
            }else if(chairNo==2){
                degrees = -90;
            }else if(chairNo==3){
                degrees = 90;
            }else if(chairNo==4){;
                degrees = 45;
            }
            // The callbacks run later, so they use this copy. The same three Card objects stay
            // reachable even if resetRound clears cards in the meantime.
            Vector hand = new Vector(cards);
            n0.c_2.G().
                    J(n0.d_2.O(hand.get(0), 4, 0.2f).L(degrees)).
                    J(n0.d_2.O(hand.get(1), 4, 0.2f).L(degrees)).
                    J(n0.d_2.O(hand.get(2), 4, 0.2f).L(degrees)).u(new f_2() {
                        @Override
                        public void a(int step, n0.a_2 event) {
                            n0.c_2.G().E().
                                    J(n0.d_2.O(hand.get(0), 3, 0.2f).M(0, 1).u(new f_2() {
                                        @Override
                                        public void a(int i, n0.a_2 ev) {
                                            if(cards.size() > 0 ) {
                                                ((Card) hand.get(0)).turnFaceUp();
                                            }
                                        }
                                    })).J(n0.d_2.O(hand.get(0), 3, 0.2f).M(1, 1).d(0.2f)).I().
                                    E().
                                    J(n0.d_2.O(hand.get(1), 3, 0.2f).M(0, 1).u(new f_2() {
                                        @Override
                                        public void a(int i, n0.a_2 ev) {
                                            ((Card) hand.get(1)).turnFaceUp();
                                        }
                                    })).J(n0.d_2.O(hand.get(1), 3, 0.2f).M(1, 1).d(0.2f)).I().
                                    E().
                                    J(n0.d_2.O(hand.get(2), 3, 0.2f).M(0, 1).u(new f_2() {
                                        @Override
                                        public void a(int i, n0.a_2 ev) {
                                            ((Card) hand.get(2)).turnFaceUp();
                                        }
                                    })).J(n0.d_2.O(hand.get(2), 3, 0.2f).M(1, 1).d(0.2f)).I().u(new f_2() {
                                        @Override
                                        public void a(int stage, n0.a_2 event) {
                                            // The hand is marked seen and fanned again only if
                                            // cards still holds exactly three, so a hand cleared
                                            // by a reset during the animation is left alone.
                                            if(cards.size()  == 3) {
                                                setSeen(true);
                                                fanOutCards();
                                            }
                                        }
                                    }).x(gameManager.tweenManager);
                        }
                    }).x(gameManager.tweenManager);
        }
    }

    /**
     * Only player "101" pays. When the stored amount is below amt, nothing is deducted and nothing
     * signals it; for example, a stored 500 with amt 600 stays 500.
     */
    public void deductStake(long amt) {
        if (!"101".equals(playerId)) {
            return;
        }
        if (gameManager.getPlayerAmount() < amt) {
            return;
        }
        gameManager.setPlayerAmount(gameManager.getPlayerAmount() - amt);
    }

    /**
     * strategy.onRoundReset runs first so the bot restarts at THINKING. discardCards must come
     * before clear because it walks the current cards.
     */
    public void resetRound() {
        if(strategy != null ){
            strategy.onRoundReset();
        }
        discardCards();
        cards.clear();
        fanned =  false;
        blindCount = 0;
        actionCount = 0;
        packed = false;
        seen = false;
    }

    public void initRound() {
        seen = false;
        packed = false;
        resetRound();
    }

    /** Delegates the player's turn to the set strategy. */
    public void playTurn() {
        if (strategy != null) {
            strategy.onTurn(this, table);
        }
    }

    public void setSeen(boolean b) {
        seen = b;
        statusText = "seen";
    }

    public void setStrategy(TableListener ts) {
        strategy = ts;
    }



    /**
     * Sorts cards in place, highest ordinal first; getSortedCards gives the same order on a copy
     * and leaves cards as it was.
     */
    public void sortCards() {
        Collections.sort(cards, (a, b) -> compareCardsByRank((Card) a, (Card) b));
    }

    public boolean addCard(Card c) {
        // Each new card makes the hand unseen again.
        seen = false;
        return cards.add(c);
    }

    public void discardCards() {
        for (Card card : (Vector<Card>)cards) {
            gameManager.tweenManager.c(card);
        }
    }

    @Override
    public void n0(float dt) {
        super.n0(dt);
        refreshLayout();
    }

    public int getBlindCount() {
        return blindCount;
    }
    public String getPlayerId() {
        return playerId;
    }

    public int getChairNo() {
        return chairNo;
    }

    /**
     * Joins the sorted copy with commas and adds no trailing comma.
     */
    public String describeCards() {
        Vector sorted = getSortedCards();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sorted.size(); i++) {
            builder.append(((Card) sorted.get(i)).toString());
            if (i != sorted.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public Vector getSortedCards() {
        Vector sortedCards = new Vector(cards);
        Collections.sort(sortedCards, (a, b) -> compareCardsByRank((Card) a, (Card) b));
        return sortedCards;
    }
    /**
     * Reads cards 0 to 2 directly, so it needs at least three cards; with fewer, Vector.get throws
     * ArrayIndexOutOfBoundsException.
     */
    public String toString() {
        return playerId +" (" + playerName +"), chair no : " +  chairNo +  ", cards : " + cards.get(0) + "," + cards.get(1) + "," + cards.get(2) + "    " + handName();
    }

    public d1.i_2 getFrame() {
        return frame;
    }

    public d1.i_2 getAvatar() {
        return avatar;
    }


    @Override
    public void w(d1.a_2 canvas, float parentAlpha) {
        drawCards(canvas);
        // Player "101" draws the avatar over the full bounds. Other avatars are inset by 2 on
        // every side, so a width of 139.2 becomes 135.2.
        boolean human = playerId.equals("101");
        if (avatar != null) {
            if(human) {
                avatar.F(P(), R(), O(), C());
            }else{
                avatar.F(P()+2, R()+2, O()-4, C()-4);
            }
            avatar.o(canvas);
        }
        frame.F(P(), R(), O(), C());
        frame.o(canvas);
        if (packed) {
            avatarMask.F(P(), R(), O(), C());
            avatarMask.o(canvas);
        }
        drawTurnTimer(canvas);
        drawOverlay(canvas);
        drawPackedLabel(canvas, parentAlpha, gameManager);
        drawStatusLabel(canvas);
        super.w(canvas, parentAlpha);
    }

    @Override
    public void w0(float width, float height) {
        super.w0(width, height);
        refreshLayout();
    }

    /**
     * Every action is counted, and blind ones are also counted separately; after setSeen(true)
     * only actionCount grows.
     */
    public void countAction() {
        if (!isSeen()) {
            blindCount++;
        }
        actionCount++;
    }

    public void setSeat(int seatNo, g1.k_2 position) {
        this.chairNo = seatNo;
        this.position = position;
        r0(position.e - (O() / 2f), position.f - (C() / 2f));
        refreshLayout();
    }

    public void setAvatar(d1.i_2 avatarImage, String ownerId) {
        this.avatar = new d1.i_2(avatarImage);
    }

    public boolean isFanned() {
        return fanned;
    }
}
