/*
 * Refreshes the owning turn controller's view when the settle handler's exit fires.
 */
package com.elrefen.app.callback;

import com.elrefen.app.ui.action.SettleHandler;

class ExitListener implements SettleHandler {

    final GameTurnController owner;

    ExitListener(GameTurnController controller){
        this.owner = controller;
    }

    @Override
    public void onExit() {
        owner.refreshView();
    }


}
