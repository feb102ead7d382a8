/*
 * On click, shows an AddPlayerDialog for the panel's current scenario and hands it an
 * AddNationResultHandler, whose callback rebuilds the panel's nation list.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.AddPlayerDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AddNationAction extends ButtonAdapter2 {

    final ScenarioEditPanel panel;

    AddNationAction(ScenarioEditPanel callback) {
        super();
        this.panel = callback;
    }

    @Override
    public void onClick() {
        Ui.getScreen().show(new AddPlayerDialog(new AddNationResultHandler(this), this.panel.scenario));
    }
}
