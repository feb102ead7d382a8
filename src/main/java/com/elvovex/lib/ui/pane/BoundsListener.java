package com.elvovex.lib.ui.pane;

import com.elvovex.lib.boot.input.Updatable;

/**
 * Updates the panel's touch tracker and forwards the event to the panel, with the
 * vertical position made relative to the panel.
 */
class BoundsListener implements Updatable {
  
  final Panel panel;
  
  BoundsListener(Panel panel) {
    this.panel = panel;
  }
  
  @Override
  public void update(int type, boolean repeat, float delta, int hpos, int vpos, int modifiers) {
    // The tracker is updated first so the panel sees the state including this event.
    panel.touchTracker.update(type, repeat, delta, hpos, vpos, modifiers);
    // The panel's y offset is subtracted from the value passed as modifiers.
    panel.handleMouse(type, repeat, delta, vpos, modifiers - panel.getIndentation(), panel.touchTracker);
  }
  
}
