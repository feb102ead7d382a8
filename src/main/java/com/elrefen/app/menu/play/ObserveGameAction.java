/*
 * Opens the observe screen for the lobby's room.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;
import com.elvovex.lib.game.store.PlayRoomHandle;

/**
 * Action that opens ObserveGameMenu for this lobby's room.
 */
class ObserveGameAction implements Action {
    final LobbyMenu owner;
    final PlayRoomHandle game;
    ObserveGameAction(LobbyMenu owner, PlayRoomHandle game) {
        this.owner = owner;
        this.game = game;
    }
    @Override
    public void execute() {
        // The lobby's route becomes the parent of the observe screen.
        owner.navigateTo(new ObserveGameMenu(owner.getRoute(), game));
    }
}
