/*
 * Refreshes the owning turn controller's view when the city dialog reloads.
 */
package com.elrefen.app.callback;

import com.elrefen.app.ui.action.CityDialogListener;

class ReloadListener implements CityDialogListener {

    final GameTurnController owner;

    ReloadListener(GameTurnController controller){
        this.owner = controller;
    }

    @Override
    public void onReload() {
        owner.refreshView();
    }


}
