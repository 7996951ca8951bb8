/*
 * Checks how SignInCache finds the default account in the sign-in preferences file. One key names
 * the default id, and a second key built from that id holds the account as JSON. A missing default
 * id and unparsable JSON both give null, not an exception.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {
    private SharedPreferences prefs;
    private SignInCache cache;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
        // The cache is built on the same application context, so it reads what each test writes to
        // prefs.
        cache = new SignInCache(context);
    }

    @Test
    public void storedDefaultAccountIsFound() {
        // commit writes synchronously, so both keys are in place before the cache reads them.
        prefs.edit().putString("defaultGoogleSignInAccount", "42")
                .putString("googleSignInAccount:42", "{\"id\":\"42\"}").commit();
        assertEquals("42", cache.getDefaultAccount().getId());
    }

    @Test
    public void noDefaultIdGivesNull() {
        prefs.edit().putString("googleSignInAccount:42", "{\"id\":\"42\"}").commit();
        assertNull(cache.getDefaultAccount());
    }

    @Test
    public void unparsableAccountGivesNull() {
        prefs.edit().putString("defaultGoogleSignInAccount", "42")
                .putString("googleSignInAccount:42", "{not json").commit();
        assertNull(cache.getDefaultAccount());
    }
}
