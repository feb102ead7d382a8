package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.GamePanel2;

/**
 * Plain frame panel forwarding to its host.
 */
public final class FramePanel extends GamePanel2 {

    FramePanel(FramePanelHost listener) {
        super(listener);
    }

}
