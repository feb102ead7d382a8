/*
 * When the setup screen applies its changes, refreshes the panel that opened it, rebuilding every
 * list.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.SetupCallback;

class SetupResultHandler implements SetupCallback {

    final SetupClickAction owner;

    SetupResultHandler(SetupClickAction owner) {
        this.owner = owner;
    }

    @Override
    public void apply() {
        this.owner.panel.refresh();
    }
}
