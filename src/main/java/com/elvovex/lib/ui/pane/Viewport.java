package com.elvovex.lib.ui.pane;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.gui.scroll.TextLabel;

/**
 * Panel viewport to paint the overlay.
 */
public final class Viewport extends  TextLabel {
	
	private Panel panel;

  public Viewport(Panel panel) {
    // Built from the panel's sensor probe, so the sensor must already be set.
    super(panel.getSensor().getProbe());
    this.panel = panel;
  }
  
  @Override
  public Parent getParent() {
    // The parent is always the owning panel, so lookups climb to it.
    return panel;
  }
  
  // i M P L E M E N T A T I O N
  
  @Override
  public void setContext(AppContext appContext) {
    // Rebinds to the current probe on each update.
    setHost(appContext, panel.getSensor().getProbe());
  }
  
}
