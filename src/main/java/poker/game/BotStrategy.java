/*
 * Drives a computer-controlled seat one decision per turn. onTurn is polled repeatedly, and while
 * this player is current it first waits out a delay counted from the table's last move. Then, in a
 * single call, it may look at its cards, raise, request a side show, bet, pack or declare the
 * winner. The pack decision compares a fraction drawn from f_2.g with estimatePackChance. That
 * method ranks the bot's sorted hand and weighs it against the pot and against the hand of player
 * "101".
 */
package poker.game;

import game.table.GameTable;
import g1.f_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Two-step state machine, THINKING then PERFORM_ACTION. It advances only on onTurn calls
 * made while this player is current.
 */
public class BotStrategy implements TableListener {

    BotStep state;
    long thinkDelay = 1000;
    public BotStrategy(){
       state = BotStep.THINKING;
    }

    /**
     * f_2.k() is evaluated first, so it is drawn even when player is null. The player must also
     * afford twice the stake for its current seen or blind state.
     */
    private boolean rollAffordableStake(TablePlayer player, GameTable table) {
        return f_2.k() && player != null && player.canAfford(2 * table.table.getStake(player.isSeen()));
    }

    private boolean rollSeeCards(TablePlayer player, GameTable table) {
        return f_2.l(0.5f);
    }

    private boolean rollCoinFlip(TablePlayer player, GameTable table) {
        return f_2.k();
    }

    private boolean rollShowCards(TablePlayer player, GameTable table) {
        return f_2.l(0.6f);
    }
    
    
    /**
     * Reached through TablePlayer.resetRound, so an action left pending when a round ends does not
     * carry into the next round.
     */
    @Override
    public void onRoundReset() {
        state = BotStep.THINKING;
    }

    @Override
    public void onTurn(TablePlayer ply, GameTable table) {
        if(ply.getPlayerId() != null && ply.getPlayerId().equals(table.getCurrentPlayerId()) ) {
            long lastMoveTime = table.table.lastMoveTime;
            long collectedTime = System.currentTimeMillis();
            Vector cards = ply.getSortedCards();
            switch(state) {
                case THINKING:
                    ply.statusText = "Thinking...";
                    // The wait counts from the table's last move, not from when THINKING began.
                    // Each polled call only refreshes the status text until lastMoveTime plus 900
                    // ms plus the f_2.i(1300L) value has passed, and that value is drawn again on
                    // every call.
                    if (collectedTime >= lastMoveTime + 900L + f_2.i(1300L)) {
                        state = BotStep.PERFORM_ACTION;
                        System.out.println("Performing move for " + ply.getChairNo());
                    }
                    break;
                case PERFORM_ACTION:
                    ply.statusText = "";
                    // Besides the f_2 draw, a limited table forces the bot to see its cards once
                    // its blind actions reach the limit. For example, with getBlindLimit 3, a
                    // blindCount of 3 forces it.
                    if (!ply.isSeen() && (rollSeeCards(ply, table)
                            || table.table.limited && ply.getBlindCount() >= table.table.getBlindLimit())) {
                        ply.setSeen(true);
                        System.out.println("card seen");
                    }
                    float packChance = estimatePackChance(cards, table);
                    // Dividing by 10000f turns the integer draw into a fraction that can be
                    // compared with the fractional packChance values such as 0.11.
                    float roll =  f_2.g(10000)/10000f;
                    // A roll at or below packChance packs the bot. For example, with packChance 0.11 a
                    // roll of 0.05 packs it.
                    if (roll > packChance) {
                        // Raising does not end the turn; the bot still goes on to a side show, a
                        // bet or a showdown below.
                        if (rollAffordableStake(ply, table) && table.table.canBet()) {
                            table.table.tryDouble();
                        }
                        if (rollShowCards(ply, table) && table.table.canSideShow() && ply.canAfford(table.table.getStake(ply.isSeen()))) {
                            table.placeBet(ply, table.table.getStake(ply.isSeen()));
                            table.requestSideShow();
                            state = BotStep.THINKING;
                            return;
                        }
                        // The bot declares the winner only when a showdown is allowed, two
                        // players are active and the coin flip succeeds; otherwise it bets the
                        // stake, or packs if the stake is 0.
                        if (!(table.table.canShowdown() && table.table.hasTwoActive() && rollCoinFlip(ply, table))) {
                            long stake = table.table.getStake(ply.isSeen());
                            if (stake > 0) {
                                table.placeBet(ply, stake);
                            } else {
                                ply.setPacked(true);
                                ply.unfanCards();
                            }

                            table.advanceTurn();
                            state = BotStep.THINKING;
                            return;
                        }
                        // This branch leaves state at PERFORM_ACTION; onRoundReset sets it back to
                        // THINKING.
                        table.declareWinner();
                    } else {
                        ply.setPacked(true);
                        ply.unfanCards();
                        table.advanceTurn();
                        state = BotStep.THINKING;
                    }
                    break;
            }

        }
    }

    /**
     * Looks up a base chance by hand rank. Only when player "101" is fanned, not packed and holds
     * three or more cards is that chance scaled by rate, which is the pot divided by 20000. For a
     * pot of 40000, rate is 2. If the bot's rank ordinal is higher than that player's, 0.11
     * becomes 0.11 / min(6, 4) = 0.0275; otherwise it becomes min(0.28, 0.11 * 2) = 0.22.
     */
    public float estimatePackChance(Vector cards, GameTable table) {
        HandRank myRank = PokerTable.rankHand(cards);

        float rate = ((table.table.pot*1f)/20000L);
        // Covers the six ranks; packChances.get returning null for any other rank would fail when
        // unboxed to float.
        Map packChances = new HashMap() {
            {
                put(HandRank.HIGH_CARD, .11f);
                put(HandRank.PAIR, .08f);
                put(HandRank.COLOR, .05f);
                put(HandRank.SEQUENCE, .03f);
                put(HandRank.PURE_SEQUENCE, .005f);
                put(HandRank.TRAIL, .001f);
            }
        };

        float packChance = (float)packChances.get(myRank);

        TablePlayer mainPly = table.table.findPlayer("101");
        if(mainPly != null && mainPly.isFanned() && !mainPly.isPacked()) {
            if (mainPly.cards != null && mainPly.cards.size() >= 3) {
                HandRank mainRank = PokerTable.rankHand(mainPly.cards);
                if (myRank.ordinal() > mainRank.ordinal()) {
                    packChance = packChance/Math.min(6, rate+2);
                }else{
                    packChance = Math.min(.28f, packChance*(rate/2f+1));
                }
            }
        }
        return packChance;
    }
}
