/*
 * When the dialog it is attached to closes, calls onExit on the owner of the HUD panel.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.CloseCallback;

class TurnPanelUndoAllCallback implements CloseCallback {

  final GameHudPanel panel;
  
  
  TurnPanelUndoAllCallback(GameHudPanel undoAllPanel) {
    this.panel = undoAllPanel;
  }
  
  @Override
  public void onClose() {
    panel.owner.onExit();
  }

}
