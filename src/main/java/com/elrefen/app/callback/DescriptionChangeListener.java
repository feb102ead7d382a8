/*
 * On each key input, stores the description text, passed through Labels.label, in the selected
 * scenario and then runs the panel's parent action; without a selected scenario it does nothing.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.editor.field.KeyAdapter;

class DescriptionChangeListener extends KeyAdapter {

    final ScenarioEditPanel panel;

    DescriptionChangeListener(ScenarioEditPanel callback) {
        super();
        this.panel = callback;
    }

    @Override
    public void onInput() {
        if (this.panel.scenario.getSelectedScenario() != null) {
            this.panel.scenario.setScenarioDescription(Labels.label(this.panel.descriptionField.getText()));
            this.panel.parent.run();
        }
    }
}
