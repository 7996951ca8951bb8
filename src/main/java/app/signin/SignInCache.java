package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import common.Checks;

/**
 * Process-wide holder of sign-in data kept in one SharedPreferences file; reads are serialized
 * through a per-object lock.
 */
public class SignInCache {
    private static SignInCache instance;
    private static final Lock instanceLock = new ReentrantLock();

    private final SharedPreferences prefs;
    private final Lock lock = new ReentrantLock();

    public static SignInCache getInstance(Context paramContext) {
        Checks.checkNotNull(paramContext);
        Lock lock1 = instanceLock;
        lock1.lock();
        try {
            // Created once under the lock, so the first caller's context decides which preferences
            // are opened.
            if (instance == null)
                instance = new SignInCache(paramContext.getApplicationContext());
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Two-step lookup: the default entry holds an id, which is combined with a prefix to find the
     * stored account. An empty or missing id yields null.
     */
    public GoogleSignInAccount getDefaultAccount() {
        GoogleSignInAccount account = null;
        String str = getString("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(str))
            return null;
        str = getString(makeKey("googleSignInAccount", str));
        if (str != null)
            try {
                account = GoogleSignInAccount.l(str);
            } catch (JSONException e) {
                // A stored account that cannot be parsed is treated as absent
            }
        return account;
    }

    protected final String getString(String paramString) {
        this.lock.lock();
        try {
            return this.prefs.getString(paramString, null);
        } finally {
            this.lock.unlock();
        }
    }

    private static final String makeKey(String paramString1, String paramString2) {
        // Capacity is prefix + ":" + id, e.g. "googleSignInAccount" and "42" give
        // "googleSignInAccount:42" (22 chars).
        StringBuilder stringBuilder = new StringBuilder(paramString1.length() + 1 + String.valueOf(paramString2).length());
        stringBuilder.append(paramString1);
        stringBuilder.append(":");
        stringBuilder.append(paramString2);
        return stringBuilder.toString();
    }

    SignInCache(Context paramContext) {
        this.prefs = paramContext.getSharedPreferences("com.google.android.gms.signin", 0);
    }
}
