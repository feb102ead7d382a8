package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.ui.event.handler.ViewBox;

class ButtonPanelFrame extends SkinBox {
  
  final ButtonPanel panel; 
  
  
  ButtonPanelFrame(ButtonPanel panel, ViewBox content) {
    super(content);
    this.panel = panel;
  }

  @Override
  public void update(Timing timing) {
    super.update(timing);
    
    // update the panel
    panel.update(timing.getSeconds());
  }
  
}
