/*
 * Handles the info button on a build row. It loads the row's estate and the panel's current target
 * into the details panel, then opens that panel through the row.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class EnterBuildAction extends ButtonAdapter2 {
    final BuildItemRow row;
    final BuildPanel panel;
    final Estate item;

    EnterBuildAction(BuildItemRow row, BuildPanel panel, Estate item) {
        this.row = row;
        this.panel = panel;
        this.item = item;
    }

    @Override
    public void onClick() {
        row.panel.selector.setSelection(row.panel.target, item);
        row.update(row.panel.selector);
    }
}
