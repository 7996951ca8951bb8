package game.poker;

public abstract class ScoreFormatter {
    public static String format(long value) {
        return abbreviate(value);
    }

    /**
     * Division truncates and K starts at 10,000: 9,999 gives "9999", 12,345 gives "12K", 2,500,000
     * gives "2M", -1,500 gives "-1500".
     */
    public static String abbreviate(long value) {
        String result = "";
        if (value < 0) {
            value = -value;
            result = "-";
        }

        // Format in the most readable units: B (10^9), M (10^6), K (10^3), or raw number.
        // Negative values are also supported.
        if (value >= 1000000000L) result = result.concat(""+value/1000000000L + "B");
        else if (value >= 1000000L) result = result.concat(""+value/1000000L + "M");
        else if (value >= 10000L) result = result.concat(""+value/1000L + "K");
        else result = result.concat(""+value);

        return result;
    }
}
