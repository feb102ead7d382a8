package com.elrefen.app.callback;

import com.elrefen.app.editor.Callback2;

/**
 * Called after a nation is added so the list and the add button state update.
 */
class AddNationResultHandler implements Callback2 {
    final AddNationAction owner;

    AddNationResultHandler(AddNationAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.panel.updateNationList();
    }
}
