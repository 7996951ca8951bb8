/*
 * Holds the display text for the six hand ranks as static strings, each label carrying its own
 * list number from 1 to 6.
 */
package game.poker;

public abstract class HandRank {
    public static String trailLabel = "1. Trail / Set (three of the same rank)";
    public static String pureSequenceLabel = "2. Pure Sequence (straight flush or run)";
    public static String sequenceLabel = "3. Sequence (straight or run)";
    public static String colourLabel = "4. Colour (flush)";
    public static String pairLabel = "5. Pair (two cards of the same rank)";
    public static String highCardLabel = "6. High Card";
}
