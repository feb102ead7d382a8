/*
 * Reacts to the delete-game question dialog: choosing the first option shows a progress label and
 * asks the game store to delete the game's owner category, with a DeleteGameTask reporting back.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;

class DeleteConfirmListener implements com.elvovex.lib.common.ui.Callback {
  
  final com.elvovex.lib.tournament.ui.DeleteGameAction action;
  
  DeleteConfirmListener(com.elvovex.lib.tournament.ui.DeleteGameAction action) {
    this.action = action;
  }

  @Override
  public void onSelect(int index) {
    // Index 0 is Delete in the button order DeleteGameAction passes; Cancel, index 1, does
    // nothing.
    if (index == 0) {
      // yes, delete: show progress
      com.elvovex.lib.text.editor.field.TextField progressLabel = com.elvovex.lib.text.editor.field.TextField.create(Messages.translate("deletingDOT[i18n]: deleting..."));

      action.gameStore.deleteGame(new com.elvovex.lib.tournament.ui.DeleteGameTask(this, progressLabel), action.game.getOwnerCategory());
    }
  }

  @Override
  public void onCancel() {
    // no, don't wanna to
  }

}
