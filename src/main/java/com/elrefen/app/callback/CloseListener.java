/*
 * Refreshes the owning turn controller's view whenever the build dialog closes.
 */
package com.elrefen.app.callback;

import com.elrefen.app.ui.action.BuildDialogListener;

class CloseListener implements BuildDialogListener {

    final GameTurnController owner;

    CloseListener(GameTurnController controller){
        this.owner = controller;
    }

    @Override
    public void onClose() {
        owner.refreshView();
    }


}
