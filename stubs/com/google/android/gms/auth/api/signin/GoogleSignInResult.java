// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult (Google Play services,
// not the real one): the outcome of a sign-in; successful only when it carries an account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;

public final class GoogleSignInResult implements Result {

    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "GoogleSignInResult{success=" + isSuccess() + "}";
    }
}
