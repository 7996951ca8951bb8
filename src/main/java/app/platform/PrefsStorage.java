/*
 * Adapts Android SharedPreferences to the Preferences interface. Reads go straight to the shared
 * preferences, while puts are gathered in one lazily created editor and reach storage only when
 * flush applies them. Each put returns this so calls can be chained, and a read sees a put value
 * only after flush, because reads do not look at the pending editor.
 */
package app.platform;

import android.content.SharedPreferences;
import core.Preferences;

public class PrefsStorage implements Preferences {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public PrefsStorage (SharedPreferences preferences) {
        this.preferences = preferences;
    }
    
    /**
     * Creates the editor on the first put after construction or after a flush, so every put until
     * the next flush joins the same batch.
     */
    private void ensureEditor () {
        if (null == editor) this.editor = preferences.edit();
    }

    @Override
    public Preferences putInt(String key, int value) {
        ensureEditor();
        editor.putInt(key, value);
        return this;
    }

    @Override
    public Preferences putLong(String key, long value) {
        ensureEditor();
        editor.putLong(key, value);
        return this;
    }

    @Override
    public Preferences putBoolean(String key, boolean value) {
        ensureEditor();
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public Preferences putString(String key, String value) {
        ensureEditor();
        editor.putString(key, value);
        return this;
    }

    @Override
    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    @Override
    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    @Override
    public boolean getFlag(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Applies the batch with apply, which does not wait for the disk write, then drops the editor
     * so the next put starts a new batch; with no put since the last flush it does nothing.
     */
    @Override
    public void flush() {
        if (null != editor) {
            editor.apply();
            editor = null;
        }
    }
}
