package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.JoinGamePanelCallback;

/**
 * Marker type; adds nothing to the join panel callback.
 */
public interface DiplomacyContext extends JoinGamePanelCallback {
  
}
