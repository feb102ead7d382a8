/*
 * On click, shows a DiplomacyDialog for the panel's scenario, which is read from the panel at
 * click time rather than at construction.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.DiplomacyDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DiploAction extends ButtonAdapter2 {

    final ScenarioEditPanel panel;

    DiploAction(ScenarioEditPanel callback) {
        super();
        this.panel = callback;
    }

    @Override
    public void onClick() {
        Ui.getScreen().show(new DiplomacyDialog(panel.scenario));
    }
}
