/*
 * Reads and writes the engine preferences file named "Save" through static helpers that use the
 * last constructed instance, so one GameData must exist before any save or load. It also offers a
 * shared Random and reads the screen size from the engine graphics. Each save puts one value and
 * flushes at once, so every write is applied separately, and loads return the given default for
 * absent keys.
 */
package game.poker;

import java.util.Random;
import core.Engine;
import core.Preferences;

// Saved game data and the screen size, reached through static methods.
public class GameData {

    // support to use this class as a c++-like static class
    public static GameData instance;

    // used for saving progress in the game
    public Preferences storage;

    // generate random number value
    public Random random;

    /**
     * The static instance is set last, after storage and random are ready; building another
     * GameData redirects all static calls to the new one.
     */
    public GameData () {
        storage = Engine.app.getPreferences("Save");
        random = new Random();

        instance = this;
    }

    public static float getScreenWidth() {
        return Engine.graphics.getWidth();
    }

    public static float getScreenHeight() {
        return Engine.graphics.getHeight();
    }

    public static void saveInt(String key, int value) {
        instance.storage.putInt(key, value);
        instance.storage.flush();
    }

    public static int loadInt(String key, int defaultValue) {
        return instance.storage.getInt(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        instance.storage.putLong(key, value);
        instance.storage.flush();
    }

    public static long loadLong(String key, long defaultValue) {
        return instance.storage.getLong(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        instance.storage.putString(key, value);
        instance.storage.flush();
    }

    public static String loadString(String key, String defaultValue) {
        return instance.storage.getString(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        instance.storage.putBoolean(key, value);
        instance.storage.flush();
    }

    public static boolean loadBoolean(String key, boolean defaultValue) {
        return instance.storage.getBoolean(key, defaultValue);
    }
}
