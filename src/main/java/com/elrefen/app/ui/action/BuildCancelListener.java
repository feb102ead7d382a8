/*
 * Forwards a cancel of the build dialog to the build handler, after recording the cancel with the
 * tutorial system.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.tutorial.Tutorials;
import com.elrefen.app.options.ActionIcon;

class BuildCancelListener implements RelationPanelListener {

    final BuildListener handler;

    BuildCancelListener(BuildListener handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel() {
        Tutorials.register(ActionIcon.BUILD_CANCEL);
        this.handler.onCancel();
    }
}
