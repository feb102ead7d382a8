/*
 * On each key input, writes the name field's text, passed through Labels.label, as the selected
 * scenario's name, then runs the panel's parent action; nothing happens without a selected
 * scenario.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.editor.field.KeyAdapter;

class NameChangeListener extends KeyAdapter {

    final ScenarioEditPanel panel;

    NameChangeListener(ScenarioEditPanel callback) {
        super();
        this.panel = callback;
    }

    @Override
    public void onInput() {
        if (this.panel.scenario.getSelectedScenario() != null) {
            this.panel.scenario.setScenarioName(Labels.label(this.panel.nameField.getText()));
            this.panel.parent.run();
        }
    }
}
