/*
 * Checks that values from 10,000 up are shortened to K, M or B with the remainder cut off and the
 * sign kept, so 12,999 becomes 12K.
 */
package game.poker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreFormatterTest {
    @Test
    public void abbreviatesFromTenThousandAndTruncates() {
        assertEquals("9999", ScoreFormatter.format(9999));
        assertEquals("12K", ScoreFormatter.format(12_999));
        assertEquals("2M", ScoreFormatter.format(2_500_000));
        assertEquals("3B", ScoreFormatter.format(3_000_000_000L));
        assertEquals("-15K", ScoreFormatter.format(-15_000));
    }
}
