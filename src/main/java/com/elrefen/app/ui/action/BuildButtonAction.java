/*
 * Handles the Build button on a build row. It records the build-start tutorial step, loads the
 * clicked estate and the panel's current target into the construct dialog, and then opens that
 * dialog through the row.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class BuildButtonAction extends ButtonAdapter2 {
    final BuildItemRow row;
    final BuildPanel panel;
    final Estate item;

    BuildButtonAction(BuildItemRow row, BuildPanel panel, Estate item) {
        this.row = row;
        this.panel = panel;
        this.item = item;
    }

    @Override
    public void onClick() {
        Tutorials.register(ActionIcon.BUILD_START);
        // The panel is reached through the row, so the target used is the one current at click
        // time.
        row.panel.detailPanel.setSelection(row.panel.target, item);
        row.update(row.panel.detailPanel);
    }
}
