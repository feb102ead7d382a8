/*
 * Callback JoinGameAction2 hands to DownloadRequirement.requireDownload; when executed it reports
 * the game to the PairingsView listener through onGameAdded.
 */
package com.elvovex.lib.tournament.ui;

class JoinDownloadCallback implements com.elvovex.lib.b.f.g.ordering.BundleCallback {

  final com.elvovex.lib.tournament.ui.JoinGameAction2 parent;
  
  /** Constructor. */
  JoinDownloadCallback(com.elvovex.lib.tournament.ui.JoinGameAction2 parent) {
    this.parent = parent;
  }

  @Override
  public void execute() {
    // notify listener to join the game
    parent.round.listener.onGameAdded(parent.game);
  }
  
}
