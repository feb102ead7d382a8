/*
 * Handles the Cancel button of the offense dialog. It records the offense-done tutorial step and
 * closes the dialog, then calls the listener's onClose without passing any target.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class CancelOffenseAction extends ButtonAdapter2 {
    final OffensePanel offensePanel;
    final OffenseListener listener;

    CancelOffenseAction(OffensePanel offensePanel, OffenseListener listener) {
        this.offensePanel = offensePanel;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        Tutorials.register(ActionIcon.OFFENSE_DONE);
        offensePanel.close();
        listener.onClose();

    }
}
