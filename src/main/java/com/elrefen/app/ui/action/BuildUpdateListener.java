/*
 * Demolish dialog callback that re-evaluates the build list each time that dialog closes.
 */
package com.elrefen.app.ui.action;

class BuildUpdateListener implements DemolishListener {
    final BuildPanel panel;

    BuildUpdateListener(BuildPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClose() {
        panel.refreshItems();
    }
}
