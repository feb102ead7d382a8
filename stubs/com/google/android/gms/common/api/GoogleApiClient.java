// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services, not the
// real one). Play services are not available, so the client never connects: connect() reports a
// failed connection to the registered failure listeners.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {

    public interface ConnectionCallbacks {

        void onConnected(Bundle hint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }

    private final List<OnConnectionFailedListener> failedListeners;

    private GoogleApiClient(List<OnConnectionFailedListener> failedListeners) {
        this.failedListeners = failedListeners;
    }

    public void connect() {
        for (OnConnectionFailedListener listener : failedListeners) {
            listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    public void disconnect() {
        // never connected
    }

    public boolean isConnected() {
        return false;
    }

    public static final class Builder {

        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

        public Builder(Activity activity) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            // never called: the client never connects
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(failedListeners);
        }
    }
}
