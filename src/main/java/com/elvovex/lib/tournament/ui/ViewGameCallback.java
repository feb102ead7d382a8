/*
 * Executed through DownloadRequirement for ViewGameAction; it reports the game to the PairingsView
 * listener with onGameAdded, the same call a join makes.
 */
package com.elvovex.lib.tournament.ui;

class ViewGameCallback implements com.elvovex.lib.b.f.g.ordering.BundleCallback {

  final com.elvovex.lib.tournament.ui.ViewGameAction parent;
  
  /** Constructor. */
  ViewGameCallback(com.elvovex.lib.tournament.ui.ViewGameAction parent) {
    this.parent = parent;
  }

  @Override
  public void execute() {
    // notify listener to view the game
    parent.round.listener.onGameAdded(parent.game);
  }
  
}
