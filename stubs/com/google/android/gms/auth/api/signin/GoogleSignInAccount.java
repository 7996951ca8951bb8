// Stand-in for Google Sign-In's GoogleSignInAccount: l() reads a stored account back from its JSON form.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final String id;

    GoogleSignInAccount(String id) {
        this.id = id;
    }

    public static GoogleSignInAccount l(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json).getString("id"));
    }

    public String getId() {
        return id;
    }
}
