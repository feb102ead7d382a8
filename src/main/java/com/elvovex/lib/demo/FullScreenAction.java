/*
 * Checkbox listener that switches the display between full screen and windowed on each toggle. It
 * reaches the display through the main panel.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.capture.Display;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.gui.scroll.SelectBox;

class FullScreenAction extends ToggleButtonAdapter {

  final DemoTabs owner;
  final SelectBox panel;
  
  FullScreenAction(DemoTabs owner, SelectBox mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }

  @Override
  public void onToggle() {
    Display screen = panel.getPanel().getDisplay();
    
    try {
      // Reads the display's current mode on each toggle to pick the direction.
      if (screen.isFullScreen()) {
        screen.exitFullScreen();
      }
      else {
        screen.enterFullScreen();
      }
    }
    catch (TaskException e) {
      // The failure is logged, not rethrown, so the handler returns normally.
      Log2.error("Error changing the screen.", e);
    }
  }

}
