/*
 * Opens the scenario setup screen for the panel's scenario. Its SetupResultHandler refreshes the
 * whole panel when the setup is applied, so changed content shows up.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.ScenarioSetupScreen;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SetupClickAction extends ButtonAdapter2 {

    final ScenarioEditPanel panel;

    SetupClickAction(ScenarioEditPanel callback) {
        super();
        this.panel = callback;
    }

    @Override
    public void onClick() {
        Ui.getScreen().show(new ScenarioSetupScreen(new SetupResultHandler(this), this.panel.scenario));
    }
}
