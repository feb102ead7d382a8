/*
 * Handles the result of openPlay after the play is created, with one of two outcomes. onSession
 * starts the map screen through PlayOpenedCallback and leaves the progress field up for that
 * callback. onManager dismisses progress, disables the setup panel and opens the room's lobby.
 * Errors dismiss progress and show the message.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.ai.MapScreen;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.GameSessionCallback;
import com.elvovex.lib.game.store.PlayRoomHandle;

class PlayCreatedListener implements GameSessionCallback {

    final GameCreationCallback owner;

    PlayCreatedListener(GameCreationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSession(GameSession value) {
        // The progress field is not dismissed here; PlayOpenedCallback dismisses it when MapScreen
        // succeeds or fails.
        MapScreen.start(new PlayOpenedCallback(this), owner.task.player, value);
    }

    @Override
    public void onManager(PlayRoomHandle value) {
        owner.progress.dismiss();
        // Disabling the setup panel keeps the user from submitting it again after the room exists.
        owner.task.owner.owner.browser.setState(ButtonState.DISABLED);
        // The lobby's parent is a NavigationFactory with no arguments, unlike the HomeCache
        // default that LobbyMenu's own one-argument constructor uses.
        owner.task.owner.owner.navigateTo(new LobbyMenu(new NavigationFactory(), value));
    }

    @Override
    public void onError(TaskException value) {
        owner.progress.dismiss();

        // display message
        Ui.showError(value);
    }
}
