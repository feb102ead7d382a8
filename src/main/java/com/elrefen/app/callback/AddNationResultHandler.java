/*
 * Callback given to the add-player dialog; when it runs, it reaches the panel through the owning
 * action and rebuilds its nation list.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.NationAddedCallback;

class AddNationResultHandler implements NationAddedCallback {
    final AddNationAction owner;

    AddNationResultHandler(AddNationAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.panel.updateNationList();
    }
}
