/*
 * Callback PairingSelectHandler hands to DownloadRequirement.requireDownload for one selected
 * pairing; when executed it passes the round's game and that pairing to the PairingsView
 * listener's onGameUpdated.
 */
package com.elvovex.lib.tournament.ui;

class PairingSelectCallback implements com.elvovex.lib.b.f.g.ordering.BundleCallback {
  
  final com.elvovex.lib.tournament.ui.PairingSelectHandler parent;
  final com.elvovex.lib.forum.model.Message pairing;
  
  /** Constructor. */
  PairingSelectCallback(com.elvovex.lib.tournament.ui.PairingSelectHandler parent, com.elvovex.lib.forum.model.Message pairing) {
    this.parent = parent;
    this.pairing = pairing;
  }

  @Override
  public void execute() {
    // notify listener about the selected pairing
    parent.round.listener.onGameUpdated(parent.game, pairing);
  }
  
}
