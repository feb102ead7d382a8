// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (Google Play services, not
// the real one). Play services are not available, so no sign-in ever succeeds: every result
// carries no account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;

public final class GoogleSignInApi {

    /** The action of the sign-in screen; no activity on this device answers it. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(null);
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        return new OptionalPendingResult<GoogleSignInResult>(new GoogleSignInResult(null));
    }
}
