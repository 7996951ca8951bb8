/*
 * Checks the arc that shows a countdown. Its sweep is the fraction of time left in degrees, a
 * stopped timer keeps its last sweep, and drawCountdown returns false once time is up.
 */
package game.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.GameManager;
import app.game.TestGame;
import org.junit.Test;

public class CountdownArcTest {
    @Test
    public void sweepsTheFractionLeftAndStopsWhenTimeIsUp() {
        GameManager game = TestGame.start();
        CountdownArc arc = new CountdownArc(game);
        d1.j_2 batch = new d1.j_2();
        batch.begin();
        long now = System.currentTimeMillis();
        assertTrue(arc.drawCountdown(game, batch, 100, 100, 50, now - 7_500, 30_000, true, false));
        // 7.5 s of 30 s used leaves 22.5 / 30 = 0.75, and 0.75 × 360 = 270 degrees.
        assertEquals(270, arc.sweepAngle, 1);
        // Stopped keeps the last sweep, however late it is.
        assertTrue(arc.drawCountdown(game, batch, 100, 100, 50, now - 60_000, 30_000, true, true));
        assertEquals(270, arc.sweepAngle, 1);
        // 31 s have passed of 30 and the timer is not stopped, so drawing reports the time is up.
        assertFalse(arc.drawCountdown(game, batch, 100, 100, 50, now - 31_000, 30_000, true, false));
        batch.end();
    }
}
