// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Google Play services,
// not the real one): the options a sign-in is asked with.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    private final boolean idRequested;
    private final String serverClientId;

    private GoogleSignInOptions(boolean idRequested, String serverClientId) {
        this.idRequested = idRequested;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {

        private boolean idRequested;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            this.idRequested = options.idRequested;
            this.serverClientId = options.serverClientId;
        }

        public Builder requestId() {
            idRequested = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idRequested, serverClientId);
        }
    }
}
