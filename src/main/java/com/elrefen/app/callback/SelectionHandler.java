/*
 * Registered as an item of the panel. On action it re-fires the nation list's change listener when
 * the players section is shown, and otherwise clears the scenario's province selection.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.gui.scroll.ActionHandler;

class SelectionHandler implements ActionHandler {

    final ScenarioEditPanel panel;

    SelectionHandler(ScenarioEditPanel owner) {
        this.panel = owner;
    }

    @Override
    public void onAction() {
        if (this.panel.getText() == this.panel.playersPanel) {
            this.panel.nationList.getChangeListener().onChanged();
        } else {
            this.panel.scenario.selectProvince(null);
        }
    }
}
