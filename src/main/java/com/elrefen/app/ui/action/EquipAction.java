/*
 * Handles the Equip button of the offense dialog. It records the offense-done tutorial step and
 * closes the dialog, then passes the dialog's target field to the listener's onTargetSelected.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class EquipAction extends ButtonAdapter2 {
    final OffensePanel offensePanel;
    final OffenseListener listener;

    EquipAction(OffensePanel offensePanel, OffenseListener listener) {
        this.offensePanel = offensePanel;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        Tutorials.register(ActionIcon.OFFENSE_DONE);

        offensePanel.close();

        listener.onTargetSelected(offensePanel.target);
    }
}
