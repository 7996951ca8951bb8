/*
 * Sets the Engine statics the way GameActivity does, but with a null host: a fixed 1280x720
 * display with 1/60 s frames, assets read from disk, in-memory preferences per name, and proxies
 * standing in for input and audio. Before create it clears DailyTaskTracker's static state so
 * tests don't share task counts. It then loads the sounds and returns the manager.
 */
package app.game;

import core.Engine;
import core.Preferences;
import files.AssetFile;
import game.poker.DailyTaskTracker;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the game on a 1280x720 screen with the app's assets read from src/main/assets, silent
 * sounds and fresh in-memory preferences.
 */
public final class TestGame {
    private static final String ASSETS = "src/main/assets/";

    public static GameManager start() {
        // A null host is passed, so this setup has no activity behind the game.
        GameManager game = new GameManager(null);
        Map<String, Preferences> files = new HashMap<>();
        Engine.app = new Engine.App() {
            // computeIfAbsent gives each name a single store, so reopening the same preferences
            // later in a test sees the earlier puts.
            public Preferences getPreferences(String name) { return files.computeIfAbsent(name, n -> memoryPreferences()); }
            public void f() { }
            public Object v() { return game; }
        };
        Engine.graphics = new Engine.Graphics() {
            public float getDeltaTime() { return 1 / 60f; }
            public int getWidth() { return 1280; }
            public int getHeight() { return 720; }
        };
        Engine.files = new Engine.Files() {
            public AssetFile internal(String path) { return new AssetFile(path); }
            public String[] list(String dir) { return new File(ASSETS + dir).list(); }
            public InputStream read(String path) {
                try {
                    return new FileInputStream(ASSETS + path);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
        Engine.input = silent(Engine.Input.class);
        Engine.audio = silent(Engine.Audio.class);
        // This reset happens before create so the game starts from empty task counts.
        DailyTaskTracker.counts.clear();
        DailyTaskTracker.keyList = "";
        game.create();
        // Sounds are loaded explicitly after create, and with the silent audio proxy every handle
        // they produce is silent too.
        game.getAssets().loadSounds();
        return game;
    }

    /** Methods return 0, false, a silent object of an interface type, or nothing. */
    static <T> T silent(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            // long returns 0L, boolean returns false, an interface type returns another silent
            // proxy, and every other type, including void, returns null. This lets chained calls
            // such as newSound(file).play() run without a real device.
            return r == long.class ? 0L : r == boolean.class ? false : r.isInterface() ? silent(r) : null;
        }));
    }

    /** get* return the stored value or the given default; put* store and return the preferences. */
    static Preferences memoryPreferences() {
        Map<String, Object> values = new HashMap<>();
        return (Preferences) Proxy.newProxyInstance(Preferences.class.getClassLoader(), new Class<?>[] {Preferences.class}, (p, m, a) -> {
            String name = m.getName();
            if (name.startsWith("put")) {
                values.put((String) a[0], a[1]);
                // Returning the proxy itself lets puts be chained.
                return p;
            }
            if (name.equals("contains")) return values.containsKey(a[0]);
            // A get with a key and a default returns the stored value, or the default until
            // something is stored. A call with only a key falls back to false, and flush does
            // nothing.
            return name.equals("flush") ? null : values.getOrDefault(a[0], a.length > 1 ? a[1] : false);
        });
    }
}
