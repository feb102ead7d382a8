/*
 * Takes the choice from the remove-nation question and, for the Remove button, deletes the
 * selected nation from the scenario and rebuilds the nation list; cancelling does nothing.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.common.ui.Callback;

class RemoveNationConfirmHandler implements Callback {
    final RemoveNationAction owner;

    RemoveNationConfirmHandler(RemoveNationAction owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        if (index == 0) {
            // Entry 0 of the list is the DEL item, so list index 3 maps to nation 2.
            owner.panel.scenario.removeProvince(
                    owner.panel.scenario.getActiveBundle().getNation(owner.panel.nationList.getSelectedIndex() - 1)
            );
            owner.panel.updateNationList();
        }
    }

    @Override
    public void onCancel() {
    }
}
