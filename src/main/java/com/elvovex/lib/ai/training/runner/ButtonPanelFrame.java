/*
 * Skin box for the button panel that, after drawing normally, passes the frame's elapsed seconds
 * to the panel's onScale on every draw.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.ui.event.handler.Ticker;

class ButtonPanelFrame extends SkinBox {
  
  final ButtonPanel panel; 
  
  
  ButtonPanelFrame(ButtonPanel panel, Ticker content) {
    super(content);
    this.panel = panel;
  }

  @Override
  public void draw(Timing timing) {
    super.draw(timing);
    
    // update the panel
    panel.onScale(timing.getSeconds());
  }
  
}
