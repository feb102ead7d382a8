// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Play services,
// not the real one): a signed-in account. The stand-in sign-in never yields one.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {

    private final String id;
    private final String displayName;
    private final String idToken;

    GoogleSignInAccount(String id, String displayName, String idToken) {
        this.id = id;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }
}
