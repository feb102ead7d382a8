/*
 * Close listener handed to the build dialog's superclass: on close it records the build-close
 * tutorial step before passing the call on to the caller's BuildHandler.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.tutorial.Tutorials;
import com.elrefen.app.options.ActionIcon;

class BuildCloseAction implements RelationPanelListener {
    final BuildHandler handler;

    BuildCloseAction(BuildHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClose() {
        Tutorials.register(ActionIcon.BUILD_CLOSE);
        handler.onClose();
    }
}
