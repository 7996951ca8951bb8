// Stand-in for the game engine's Preferences interface (a saved key/value store; puts apply on flush).
package core;

public interface Preferences {
    Preferences putInt(String key, int value);

    Preferences putLong(String key, long value);

    Preferences putBoolean(String key, boolean value);

    Preferences putString(String key, String value);

    int getInt(String key, int def);

    long getLong(String key, long def);

    boolean getBoolean(String key, boolean def);

    boolean getFlag(String key);

    String getString(String key, String def);

    boolean contains(String key);

    void flush();
}
