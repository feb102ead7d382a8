/*
 * Construct dialog callback that re-evaluates the build list after a construction and again when
 * that dialog closes.
 */
package com.elrefen.app.ui.action;

class BuildRefreshListener implements ConstructListener {
    final BuildPanel panel;

    BuildRefreshListener(BuildPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onConstructed() {
        panel.refreshItems();
    }

    @Override
    public void onClose() {
        panel.refreshItems();
    }
}
