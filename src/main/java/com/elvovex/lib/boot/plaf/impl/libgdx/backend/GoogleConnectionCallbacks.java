/*
 * Receives GoogleApiClient connect and suspend events for a GoogleProvider and writes each one to
 * the debug log, with the hint bundle or the suspend cause code.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.elvovex.lib.boot.log.Log2;

class GoogleConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

  final GoogleProvider owner;

  GoogleConnectionCallbacks(GoogleProvider owner) {
    this.owner = owner;
  }

  @Override
  public void onConnected(Bundle hint) {
    Log2.debug("AndroidProviderGoogle.onConnected: " + hint);
  }

  @Override
  public void onConnectionSuspended(int cause) {
    Log2.debug("AndroidProviderGoogle.onConnectionSuspended: " + cause);
  }
}
