package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.CloseCallback;

class TurnPanelUndoAllCallback implements CloseCallback {

  final GamePanel2 panel;
  
  
  TurnPanelUndoAllCallback(GamePanel2 undoAllPanel) {
    this.panel = undoAllPanel;
  }
  
  @Override
  public void onClose() {
    panel.owner.onExit();
  }

}
