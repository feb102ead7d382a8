/*
 * Refreshes the owning turn controller's view when the host-change listener reloads.
 */
package com.elrefen.app.callback;

import com.elrefen.app.ui.action.ChangeHostListener;

class RefreshListener implements ChangeHostListener {

    final GameTurnController owner;

    RefreshListener(GameTurnController controller){
        this.owner = controller;
    }

    @Override
    public void onReload() {
        owner.refreshView();
    }


}
