package com.elvovex.lib.demo;

import com.elvovex.lib.boot.platform.display.Screen;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.ChangeListener;
import com.elvovex.lib.core.gui.toolkit.component.widget.panel.Pane;

/**
 * Switches between windowed mode and full screen whenever the checkbox changes.
 */
class FullScreenAction extends ChangeListener {

  final DemoTabs owner;
  final Pane panel;
  
  FullScreenAction(DemoTabs owner, Pane mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }

  @Override
  public void onChange() {
    // The screen is looked up on every change through the panel's root.
    Screen screen = panel.getRoot().getScreen();
    
    try {
      if (screen.isFullScreen()) {
        screen.setWindowed();
      }
      else {
        screen.setFullScreen();
      }
    }
    catch (TaskException e) {
      // A failed switch is only logged, leaving the screen in whatever mode it then has.
      Log2.error("Error changing the screen.", e);
    }
  }

}
