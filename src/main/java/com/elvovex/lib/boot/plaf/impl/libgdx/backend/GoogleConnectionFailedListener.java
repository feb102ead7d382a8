/*
 * Logs GoogleApiClient connection failures for a GoogleProvider at debug level and takes no other
 * action.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.elvovex.lib.boot.log.Log2;

class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

  final GoogleProvider owner;

  GoogleConnectionFailedListener(GoogleProvider owner) {
    this.owner = owner;
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {
    Log2.debug("AndroidProviderGoogle.onConnectionFailed: " + result);
  }
}
