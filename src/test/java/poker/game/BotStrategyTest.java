package poker.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.GameManager;
import app.game.TestGame;
import game.table.GameTable;
import org.junit.Test;

public class BotStrategyTest {

    /** The bot and the human hold cards; the bot is the only other player and its turn comes up again and again. */
    @Test
    public void aBotDeclaresTheWinnerOnlyWhenAShowdownIsAllowedAndItsCoinSaysSo() {
        GameManager game = TestGame.start();
        GameTable table = new GameTable(null);
        Deck deck = new Deck();
        deck.build(game.getAssets());
        TablePlayer bot = new TablePlayer(table, "bt1", "bot");
        table.table.seatPlayer(bot);
        table.table.setLimited(false);
        for (int c = 0; c < 3; c++) {
            table.table.findPlayer("101").addCard((Card) deck.cards.get(c));
            bot.addCard((Card) deck.cards.get(3 + c));
        }
        BotStrategy strategy = (BotStrategy) bot.strategy;
        int betWhileAllowed = 0;
        for (int turn = 0; turn < 200; turn++) {
            table.table.setBlind(10);
            bot.setPacked(false);
            bot.setSeen(turn % 2 == 0);
            table.setState(GamePhase.RUNNING);
            table.table.setActivePlayer(bot);
            strategy.state = BotStep.PERFORM_ACTION;
            strategy.onTurn(bot, table);
            boolean declared = table.getState() == GamePhase.SHOW && !bot.isPacked();
            // Seen, the bot may not call a showdown.
            if (declared) assertFalse(bot.isSeen());
            if (!declared && !bot.isPacked() && !bot.isSeen()) betWhileAllowed++;
        }
        // Allowed a showdown, the bot still bets when its coin flip fails.
        assertTrue(betWhileAllowed > 0);
    }
}
