package com.elrefen.app.callback;

import com.elrefen.app.ui.action.BuildHandler2;

/**
 * On close, the controller only redraws its view.
 */
class CloseListener implements BuildHandler2 {

    final GameTurnController owner;

    CloseListener(GameTurnController controller){
        this.owner = controller;
    }

    @Override
    public void onClose() {
        owner.refreshView();
    }


}
