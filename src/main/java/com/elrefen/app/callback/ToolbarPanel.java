/*
 * Undo panel built with the title icon and its host as listener.
 */
package com.elrefen.app.callback;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.ai.training.runner.UndoPanel;

public final class ToolbarPanel extends UndoPanel {

    ToolbarPanel(ToolbarHost listener) {
        super(listener, ActionIcon.PANEL_TITLE, null); 
    }

}
