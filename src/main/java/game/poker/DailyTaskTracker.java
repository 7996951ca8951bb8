/*
 * Keeps named counters in a static map and mirrors each one into saved game data, with a
 * comma-joined key list under "dataOption" so loadAll can rebuild them. Every change saves the
 * value and posts a data-changed event through TaskManager. The "daybyday" check zeroes all
 * counters and task tiers once a new day is reached. GameData must be constructed before any call,
 * and TaskManager before initDefaults can trigger resetAll.
 */
package game.poker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class DailyTaskTracker {
    public static Map<String, Integer> counts = new HashMap<>();
    public static String keyList = "";

    /**
     * On a new day the reset runs first, so the Login counter reads 0 and is set to 1 for today.
     * On the very first run only the date is stored, and Login still goes from 0 to 1.
     */
    public static void initDefaults() {
        checkDailyReward("daybyday", 1, () -> resetAll());

        Task.TaskType taskType = Task.TaskType.Login;
        if (getCount(taskType.name()) == 0) {
            increment(taskType.name(), 1);
        }
    }

    // Returns the whole days since the stored midnight; once dayCount is reached,
    // stores today's midnight and runs the callback.
    public static int checkDailyReward(String key, int dayCount, Runnable callback) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long currentTime = calendar.getTimeInMillis();
        long lastTime = GameData.loadLong(key, 0);

        // A stored time of 0 means no earlier record, so today is stored and 0 is returned without
        // running the callback.
        if (lastTime == 0) {
            GameData.saveLong(key, currentTime);
            return 0;
        }

        // Both times are local midnights, a daylight-saving hour off whole days at most, so the
        // gap is rounded to days: 23 hours count as 1 day.
        long diff = (long) (Math.floor((currentTime - lastTime) / 1000) * 1000);
        int days = (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));

        if (days < dayCount) {
            return days;
        }

        GameData.saveLong(key, currentTime);

        if (callback != null) {
            callback.run();
        }

        return 0;
    }

    /**
     * registerKey runs first so counts.get always finds the key; a fresh key starts at 0, so
     * increment("WinTimes", 1) stores 1.
     */
    public static int increment(String key, int by) {
        registerKey(key);

        int value = counts.get(key) + by;
        counts.put(key, value);

        GameData.saveInt(key, value);
        TaskManager.postUpdate();

        return value;
    }

    public static void setCount(String key, int value) {
        registerKey(key);

        counts.put(key, value);
        GameData.saveInt(key, value);

        TaskManager.postUpdate();
    }

    /**
     * Adds a comma only between entries and saves the list at once; keys already in the map,
     * including those loaded by loadAll, change nothing. Keys must not contain commas, since
     * loadAll and resetAll split on them.
     */
    public static void registerKey(String key) {
        if (!counts.containsKey(key)) {
            counts.put(key, 0);
            if (keyList.equals("")) keyList = keyList.concat(key);
            else keyList = keyList.concat(","+key);
            GameData.saveString("dataOption", keyList);
        }
    }

    public static int getCount(String key) {
        return counts.containsKey(key) ? counts.get(key) : 0;
    }

    /**
     * Splitting an empty list yields one empty key, so a fresh save puts a "" entry with count 0
     * into the map.
     */
    public static void loadAll() {
        keyList = GameData.loadString("dataOption", "");
        String[] keys = keyList.split(",");
        for (String key : keys) {
            counts.put(key, GameData.loadInt(key, 0));
        }
    }

    /**
     * Reads the key list from storage rather than from keyList, zeroes each saved and cached
     * counter, then sets every task back to its first tier.
     */
    public static void resetAll() {
        keyList = GameData.loadString("dataOption", "");
        String[] keys = keyList.split(",");

        for (String key : keys) {
            GameData.saveInt(key, 0);
            counts.put(key, 0);
        }

        TaskManager.resetDaily();
    }
}
