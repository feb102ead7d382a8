/*
 * Heads-up panel that hands its host to the library's GameHudPanel.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.GameHudPanel;

public final class FramePanel extends GameHudPanel {

    FramePanel(FramePanelHost listener) {
        super(listener);
    }

}
