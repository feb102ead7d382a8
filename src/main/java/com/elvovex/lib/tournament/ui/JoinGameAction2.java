/*
 * Callback of the round's join button, which PairingsView creates for a current round the user has
 * not joined, coloured VIEW for view-only kinds and JOIN otherwise. Running it passes the game's
 * cost key and pack version, with the stored services, to DownloadRequirement.requireDownload, and
 * JoinDownloadCallback completes the join by notifying the view listener.
 */
package com.elvovex.lib.tournament.ui;

class JoinGameAction2 implements com.elvovex.lib.ui.widget2.ActionCallback {
  
  final com.elvovex.lib.tournament.ui.PairingsView round;
  final com.elvovex.lib.forum.model.Topic game;
  /**
   * Held only to be forwarded to requireDownload, like the same services in ViewGameAction.
   */
  final com.elvovex.lib.pack.cache.PackCache display;
  final com.elvovex.lib.b.b.b.login.BundleRepository query;
  final com.elvovex.lib.cash.service.CashService list;
  final com.elvovex.lib.b.b.b.login.GameCoinCatalog session;
  final com.elvovex.lib.account.avatar.AccountController options;
  
  /** Constructor. */
  JoinGameAction2(com.elvovex.lib.tournament.ui.PairingsView round, com.elvovex.lib.forum.model.Topic game, com.elvovex.lib.pack.cache.PackCache display, com.elvovex.lib.b.b.b.login.BundleRepository query, com.elvovex.lib.cash.service.CashService list, com.elvovex.lib.b.b.b.login.GameCoinCatalog session, com.elvovex.lib.account.avatar.AccountController options) {
    this.round = round;
    this.game = game;
    this.display = display;
    this.query = query;
    this.list = list;
    this.session = session;
    this.options = options;
  }

  @Override
  public void run() {
    // execute
    com.elvovex.lib.b.f.g.ordering.DownloadRequirement.requireDownload(new com.elvovex.lib.tournament.ui.JoinDownloadCallback(this), display, query, list, session, options, game.getMeta().getCost(), game.getMeta().getPackVersion());
  }
  
}
