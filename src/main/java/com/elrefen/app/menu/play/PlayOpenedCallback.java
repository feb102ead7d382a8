/*
 * Last step of game creation: reacts to MapScreen.start after a session is opened. On success it
 * dismisses progress, refreshes and disables the multiplayer menu, retains the player data and
 * opens a GameTurnController on the map screen. Errors dismiss progress and show the message. It
 * reaches the menu through owner.owner.task.owner.owner.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.ai.MapScreen;
import com.elrefen.app.callback.GameTurnController;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class PlayOpenedCallback extends ThreadedCallback {

    final PlayCreatedListener owner;

    PlayOpenedCallback(PlayCreatedListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void doSuccess(Object value) {
        // The value must be a MapScreen, or the cast throws ClassCastException.
        onJoined((MapScreen) value);
    }

    @Override
    public void doProgress(float value) {
    }

    public void onJoined(MapScreen state) {
        owner.owner.progress.dismiss();
        owner.owner.task.owner.owner.refresh();
        owner.owner.task.owner.owner.browser.setState(ButtonState.DISABLED);

        // The player data is retained before navigation, so it stays retained even if navigation
        // fails below.
        owner.owner.task.player.retain();

        // An exception from building the GameTurnController or from navigating is shown as an
        // error and does not reach the caller.
        try {
            owner.owner.task.owner.owner.navigateTo(new GameTurnController(state, null));
        }
        catch (Exception exception) {
            Ui.showError(exception);
        }
    }

    @Override
    public void doError(TaskException value) {
        owner.owner.progress.dismiss();

        // display message
        Ui.showError(value);
    }
}
