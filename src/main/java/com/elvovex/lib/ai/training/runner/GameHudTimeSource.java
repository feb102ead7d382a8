/*
 * Exposes the panel's remaining time as this source's position, read fresh from the panel's style
 * on every call.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.TimeSource;

class GameHudTimeSource implements TimeSource {

  // the turn panel we work for
  final GameHudPanel panel;
  
  
  GameHudTimeSource(GameHudPanel turnPanel) {
    this.panel = turnPanel;
  }
  
  @Override
  public long getPosition() {
    return panel.getStyle().getTimeLeft();
  }

}
