/*
 * One of these listeners sits on each game row. It passes a selection up to the presenter's
 * listener and, on delete, asks the user to confirm before anything is removed.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.MessageType;

class SavedGameDeleteHandler implements SavedGameSelectionListener {
  final SavedGamesPresenter owner;
  final WorldHandle handle;
  final WeightedLinearLayout view;
  /**
   * The row is kept together with its list view so the confirmation can remove exactly this row
   * from that list.
   */
  final GameInfoPresenter presenter;
  
  SavedGameDeleteHandler(final SavedGamesPresenter owner, final WorldHandle handle, WeightedLinearLayout view, GameInfoPresenter presenter) {
    this.owner = owner;
    this.handle = handle;
    this.view = view;
    this.presenter = presenter;
  }

  @Override
  public void onSelect(WorldHandle bundle) {
      owner.listener.onSelect(bundle);
  }

  @Override
  public void onDelete(final WorldHandle fbundle) {
      // This shows a two-button question; the confirmation deletes the handle held by this
      // handler, which it reads from this handler's fields.
      Ui.showDialog(MessageType.QUESTION, Messages.translate("DeleteGame[i18n]: Delete Game"),
              Messages.translate("DeleteGameETC[i18n]: Do you really want to delete the game. Action is non-reversible."),
              new SavedGameDeleteConfirmation(this),
              new CharSequence[] {Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});
      
  }
  
}
