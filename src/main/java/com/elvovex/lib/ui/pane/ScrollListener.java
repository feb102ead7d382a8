package com.elvovex.lib.ui.pane;

import com.elvovex.lib.boot.input.Component;

/**
 * Forwards events to the panel, with the vertical position made relative to the panel.
 */
class ScrollListener implements Component {

  final Panel panel;
  
  ScrollListener(Panel panel) {
    this.panel = panel;
  }

  @Override
  public void setScale(float delta) {
    // Scroll delta is not shifted by the panel's offset.
    panel.handleScroll(delta);  
  }
  
  @Override
  public void update(boolean repeat, boolean pressed, int key, int modifiers) {
    // The panel's y offset is subtracted from the value passed as modifiers.
    panel.handleKey(repeat, pressed, key, modifiers - panel.getIndentation());
  }
  
}
