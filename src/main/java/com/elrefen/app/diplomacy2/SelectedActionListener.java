package com.elrefen.app.diplomacy2;

import com.elvovex.lib.core.ui.gui.component.Action;

/**
 * On a support amount change, refreshes the selected support item; a selection must exist.
 */
class SelectedActionListener implements Action {
    final DiplomacyMessageDialog dialog;
    SelectedActionListener(DiplomacyMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void perform() {
        dialog.supportNationSelector.getSelectedItem().refresh();
    }
}
