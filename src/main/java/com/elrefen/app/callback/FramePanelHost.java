/*
 * Host contract for FramePanel; it adds nothing beyond HudActions.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.HudActions;

public interface FramePanelHost extends HudActions {

}
