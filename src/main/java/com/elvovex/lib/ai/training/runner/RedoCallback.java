/*
 * When the redo dialog completes, reaches through the action to its panel's owner and calls
 * onPlay.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tournament.ui.ActionCallback;

class RedoCallback implements ActionCallback {

  final RedoAction action;
  
  
  RedoCallback(RedoAction action) {
    this.action = action;
  }
  
  @Override
  public void onDone() {
    action.panel.owner.onPlay();
  }
  
}
