package app.panel;

import app.audio.GameAssets;
import app.game.GameManager;
import game.poker.WidgetFactory;
import game.table.GameTable;
import poker.game.GamePhase;
import poker.game.PokerTable;
import widgets.Image;
import z0.b_2;

/**
 * The human's action bar. GameTable centres it at the bottom edge and slides it in on the human's
 * turn and out below the screen otherwise. Each frame only the moves open to the human are shown,
 * and a tap acts only while it is still the human's turn.
 */
public class ControlPanel extends j1.e_2 {
    private final GameTable game;
    private final Image packButton;
    private final Image halveButton;
    private final Image betButton;
    private final Image doubleButton;
    private final Image showButton;
    private final Image sideShowButton;
    private final b_2 betLabel;

    /** The buttons leave the middle of the bar free for the human's seat, which is drawn over it. */
    public ControlPanel(GameTable table) {
        w0(900, 110);
        game = table;
        packButton = addButton("Pack", "ButtonRed", 50, 100, () -> game.foldCurrentPlayer());
        halveButton = addButton("/2", "ButtonOrangeSmall", 590, 80, () -> game.table.tryHalve());
        betButton = addButton("", "button_green", 720, 170, () -> {
            game.placeBet(game.table.getActivePlayer(), stake());
            game.advanceTurn();
        });
        doubleButton = addButton("x2", "ButtonOrangeSmall", 850, 80, () -> game.table.tryDouble());
        showButton = addButton("Show", "ButtonBlue", 155, 100, () -> game.declareWinner());
        // requestSideShow passes the turn on itself.
        sideShowButton = addButton("Side show", "ButtonOrange", 282, 145, () -> {
            game.placeBet(game.table.getActivePlayer(), stake());
            game.requestSideShow();
        });
        betLabel = (b_2) betButton.T0().get(1);
        betLabel.M0(true);
    }

    private Image addButton(String text, String regionName, float x, float width, Runnable move) {
        d1.l_2 region = GameAssets.instance.findRegion(regionName);
        Image button = WidgetFactory.addLabeledButton(text, c1.b_2.e, 0.8f, region, x, C() / 2, 1, width, region.getRegionHeight(), this);
        button.i1(() -> {
            GameManager.getInstance().getFeedback().playClick();
            if (isHumanTurn()) {
                move.run();
            }
        });
        return button;
    }

    private boolean isHumanTurn() {
        return game.getState() == GamePhase.RUNNING && "101".equals(game.getCurrentPlayerId()) && !game.table.isActivePacked();
    }

    private long stake() {
        return game.table.getStake(game.table.getActivePlayer().isSeen());
    }

    @Override
    public void n(float delta) {
        super.n(delta);
        PokerTable table = game.table;
        boolean turn = isHumanTurn();
        // canPayStake is the test GameTable.advanceTurn makes before it shows this panel: the
        // wallet covers stake(). Seeing the cards or x2 can raise the stake past it mid-turn.
        boolean canPay = turn && table.getActivePlayer().canPayStake();
        packButton.z0(turn);
        halveButton.z0(turn);
        doubleButton.z0(turn && table.canBet());
        betButton.z0(canPay);
        showButton.z0(turn && table.hasTwoActive());
        sideShowButton.z0(canPay && table.canSideShow());
        if (canPay) {
            betLabel.O0((table.isActiveBlind() ? "Blind" : "Chaal") + "\n" + stake());
            betLabel.s0(betButton.O() / 2, betButton.C() / 2 + 4, 1);
        }
    }
}
