/*
 * Callback of the VIEW button PairingsView shows when the round is current, the user already has
 * statistics for the game and its forum kind is view-only. Running it requests the game's bundle
 * through DownloadRequirement.requireDownload with the game's cost key and pack version, and
 * ViewGameCallback then reports the game to the view listener.
 */
package com.elvovex.lib.tournament.ui;

class ViewGameAction implements com.elvovex.lib.ui.widget2.ActionCallback {
  
  final com.elvovex.lib.tournament.ui.PairingsView round;
  final com.elvovex.lib.forum.model.Topic game;
  /**
   * Held only to be forwarded to requireDownload, as in JoinGameAction2.
   */
  final com.elvovex.lib.pack.cache.PackCache display;
  final com.elvovex.lib.b.b.b.login.BundleRepository query;
  final com.elvovex.lib.cash.service.CashService list;
  final com.elvovex.lib.b.b.b.login.GameCoinCatalog session;
  final com.elvovex.lib.account.avatar.AccountController options;
  
  /** Constructor. */
  ViewGameAction(com.elvovex.lib.tournament.ui.PairingsView round, com.elvovex.lib.forum.model.Topic game, com.elvovex.lib.pack.cache.PackCache display, com.elvovex.lib.b.b.b.login.BundleRepository query, com.elvovex.lib.cash.service.CashService list, com.elvovex.lib.b.b.b.login.GameCoinCatalog session, com.elvovex.lib.account.avatar.AccountController options) {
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
    com.elvovex.lib.b.f.g.ordering.DownloadRequirement.requireDownload(new com.elvovex.lib.tournament.ui.ViewGameCallback(this), display, query, list, session, options, game.getMeta().getCost(), game.getMeta().getPackVersion());
  }
  
}
