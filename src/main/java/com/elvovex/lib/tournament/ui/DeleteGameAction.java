/*
 * Callback of the delete button, which PairingsView attaches only for a current, non-overview
 * round whose signed-in user owns the game or has admin access. Running it asks for confirmation;
 * DeleteConfirmListener and DeleteGameTask then read gameStore, game, round and session back from
 * this object to delete the game and refresh the view and account.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;

class DeleteGameAction implements com.elvovex.lib.ui.widget2.ActionCallback {
  
  final com.elvovex.lib.tournament.ui.PairingsView round;
  final com.elvovex.lib.game.store.PlayRoomManager gameStore;
  final com.elvovex.lib.forum.model.Topic game;
  final com.elvovex.lib.b.b.b.login.GameCoinCatalog session;
  
  /** Constructor. */
  DeleteGameAction(com.elvovex.lib.tournament.ui.PairingsView round, com.elvovex.lib.game.store.PlayRoomManager gameStore, com.elvovex.lib.forum.model.Topic game, com.elvovex.lib.b.b.b.login.GameCoinCatalog session) {
    this.round = round;
    this.gameStore = gameStore;
    this.game = game;
    this.session = session;
  }

  @Override
  public void run() {
    // The button order matters: DeleteConfirmListener treats index 0 as the Delete choice.
    com.elvovex.lib.ui.Ui.showDialog(com.elvovex.lib.core.gui.element.type.MessageType.QUESTION, Messages.translate("DeleteGame[i18n]: Delete Game"), Messages.translate("DeleteGameETC[i18n]: Do you really want to delete the game. Action is non-reversible."), new com.elvovex.lib.tournament.ui.DeleteConfirmListener(this), new CharSequence[]{Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});    
  }
  
}
