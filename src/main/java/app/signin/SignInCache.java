/*
 * Keeps one process-wide reader over a private preferences file and rebuilds the default signed-in
 * account from it. getInstance creates the object lazily under a static lock and keeps the
 * application context rather than the caller's. getDefaultAccount reads the default account id,
 * builds that account's key with makeKey and parses the stored JSON. Every read goes through
 * getString, which holds the instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import common.Checks;

public class SignInCache {
    private static SignInCache instance;
    private static final Lock instanceLock = new ReentrantLock();

    private final SharedPreferences prefs;
    private final Lock lock = new ReentrantLock();

    /**
     * Holding the lock makes the null check and the creation one step, so threads that call at the
     * same time still share one object.
     */
    public static SignInCache getInstance(Context context) {
        Checks.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null)
                instance = new SignInCache(context.getApplicationContext());
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public GoogleSignInAccount getDefaultAccount() {
        GoogleSignInAccount account = null;
        String id = getString("defaultGoogleSignInAccount");
        // A missing id and an empty id both mean there is no default account.
        if (TextUtils.isEmpty(id))
            return null;
        // With id "123", the key read is "googleSignInAccount:123".
        String json = getString(makeKey("googleSignInAccount", id));
        if (json != null)
            try {
                account = GoogleSignInAccount.l(json);
            } catch (JSONException e) {
                // A stored account that cannot be parsed is treated as absent
            }
        return account;
    }

    /**
     * Returns null when the key is absent, because null is the default passed to getString.
     */
    protected final String getString(String key) {
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    private static final String makeKey(String prefix, String id) {
        // The capacity is the exact final length; for prefix "googleSignInAccount" and id "123" it
        // is 19 + 1 + 3 = 23.
        StringBuilder stringBuilder = new StringBuilder(prefix.length() + 1 + String.valueOf(id).length());
        stringBuilder.append(prefix);
        stringBuilder.append(":");
        stringBuilder.append(id);
        return stringBuilder.toString();
    }

    SignInCache(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
}
