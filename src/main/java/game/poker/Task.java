/*
 * Describes one tiered task: a DailyTaskTracker counter key, a text template, and parallel arrays
 * of target counts and rewards, one pair per tier. The current tier is saved under the key plus
 * "_index" and loaded on construction, so GameData must exist first.
 */
package game.poker;

public class Task {

    public enum TaskType {
        Login,
        GameCount,
        WinTimes,
        StreakWinTimes,
        WinPair,
        WinColor,
        WinSequence,
        WinPureSequence,
        WinTrail,
    }

    public String key;
    public String template;
    public int[] thresholds;
    public long[] rewards;

    public int index = 0;

    public Task(String key, String template, int[] thresholds, long[] rewards) {
        this.key = key;
        this.template = template;
        this.thresholds = thresholds;
        this.rewards = rewards;

        this.index = GameData.loadInt(key + "_index", 0);
    }

    /**
     * Raises the tier without checking the count or the array length; isFinished reports when
     * every tier has been passed.
     */
    public void advance() {
        index++;
        GameData.saveInt(key + "_index", index);
    }

    public void reset() {
        index = 0;
        GameData.saveInt(key + "_index", index);
    }

    public int getTarget() {
        return thresholds[currentIndex()];
    }

    public long getReward() {
        return rewards[currentIndex()];
    }

    public String getProgressText() {
        return getCount() + "/" + getTarget();
    }

    public String getDescription() {
        // Every % in the template becomes the current target, so "Play game % times!" at tier 0 of
        // thresholds {10, ...} reads "Play game 10 times!".
        return template.replace("%", "" + getTarget());
    }

    public int getCount() {
        return DailyTaskTracker.getCount(key);
    }

    /**
     * Clamps to the last tier once all are passed, keeping getTarget and getReward in range: with
     * 9 thresholds and index 9 it uses tier 8. The arrays must not be empty.
     */
    public final int currentIndex() {
        return index < thresholds.length ? index : thresholds.length - 1;
    }

    public boolean isFinished() {
        return index >= thresholds.length;
    }

    /**
     * Compares the shared counter with the current, clamped target, so a finished task can still
     * report completed.
     */
    public boolean isCompleted() {
        return getCount() >= getTarget();
    }
}
