// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services, not the real
// one). Play services are never available here, so a connection always fails with
// SERVICE_MISSING.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + (errorCode == SERVICE_MISSING ? "SERVICE_MISSING" : String.valueOf(errorCode)) + "}";
    }
}
