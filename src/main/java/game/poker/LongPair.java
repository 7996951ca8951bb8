/*
 * A mutable pair of long values held in public fields.
 */
package game.poker;

public class LongPair {
    public long first, second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
