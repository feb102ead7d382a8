/*
 * Selection callback for the details panel: the chosen estate goes into the demolish dialog with
 * the current target, that dialog opens, and the details panel closes; close does nothing.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;

class BuildItemSelectHandler implements BuildSelectListener {
    final BuildPanel panel;

    BuildItemSelectHandler(BuildPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemSelected(Estate item) {
        panel.upgradePanel.setSelection(panel.target, item);
        panel.showDialog(panel.upgradePanel);
        panel.selector.close();
    }

    @Override
    public void onClose() {
    }
}
