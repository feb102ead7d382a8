package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.TimeSource;

class TurnTimeSource2 implements TimeSource {

  // the turn panel we work for
  final GamePanel2 panel;
  
  
  TurnTimeSource2(GamePanel2 turnPanel) {
    this.panel = turnPanel;
  }
  
  @Override
  public long getPosition() {
    return panel.getStyle().getTimeLeft();
  }

}
