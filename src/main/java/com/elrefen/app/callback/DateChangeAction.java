/*
 * Shared change listener of both date drop-downs that writes the picked year and month into the
 * scenario, skipping the write when they match the board's current date.
 */
package com.elrefen.app.callback;

import com.elrefen.app.map.GameDate;
import com.elvovex.lib.text.editor.field.DropDownListener;

class DateChangeAction implements DropDownListener {

    final ScenarioEditPanel panel;

    DateChangeAction(ScenarioEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onChanged() {
        // Both boxes need a selection; an index of -1 means nothing is picked, so the date is left
        // alone.
        if (this.panel.yearBox.getSelectedIndex() >= 0 && this.panel.monthBox.getSelectedIndex() >= 0) {
            GameDate current = this.panel.scenario.getActiveBundle().getBoard().getDate();
            // Year index 12024 gives year 2024, and index 0 gives -10000; month index 2 gives
            // month 3.
            GameDate selected = GameDate.create(this.panel.yearBox.getSelectedIndex() - 10000, this.panel.monthBox.getSelectedIndex() + 1);
            if (current.getYear() != selected.getYear() || current.getMonth() != selected.getMonth()) {
                this.panel.scenario.setDate(selected);
            }
        }

    }
}
