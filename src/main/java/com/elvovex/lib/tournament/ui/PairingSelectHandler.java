/*
 * Selection listener that PairingsView shares among all pairing lines of a round. When a pairing
 * message is selected it requests the game's bundle through DownloadRequirement.requireDownload,
 * using the game's cost key and pack version, and a fresh PairingSelectCallback carrying that
 * message then notifies the view listener.
 */
package com.elvovex.lib.tournament.ui;

class PairingSelectHandler implements com.elvovex.lib.tournament.ui.GameSelectListener {
  
  final com.elvovex.lib.tournament.ui.PairingsView round;
  /**
   * One handler serves every pairing of the round, so the game is fixed here and only the selected
   * message varies between calls.
   */
  final com.elvovex.lib.forum.model.Topic game;
  final com.elvovex.lib.pack.cache.PackCache display;
  final com.elvovex.lib.b.b.b.login.BundleRepository query;
  final com.elvovex.lib.cash.service.CashService list;
  final com.elvovex.lib.b.b.b.login.GameCoinCatalog session;
  final com.elvovex.lib.account.avatar.AccountController options;
  
  /** Constructor. */
  PairingSelectHandler(com.elvovex.lib.tournament.ui.PairingsView round, com.elvovex.lib.forum.model.Topic game, com.elvovex.lib.pack.cache.PackCache display, com.elvovex.lib.b.b.b.login.BundleRepository query, com.elvovex.lib.cash.service.CashService list, com.elvovex.lib.b.b.b.login.GameCoinCatalog session, com.elvovex.lib.account.avatar.AccountController options) {
    this.round = round;
    this.game = game;
    this.display = display;
    this.query = query;
    this.list = list;
    this.session = session;
    this.options = options;
  }

  @Override
  public void onGameSelected(com.elvovex.lib.forum.model.Message message) {
    // require the game's bundle, then notify
    com.elvovex.lib.b.f.g.ordering.DownloadRequirement.requireDownload(new com.elvovex.lib.tournament.ui.PairingSelectCallback(this, message), display, query, list, session, options, game.getMeta().getCost(), game.getMeta().getPackVersion());
  }


}
