/*
 * Translates button bar presses into PanelTabListener calls by button index, from 0 for nation
 * through 4 for goals.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.ButtonBarCallback;

/**
 * (Converts back the button bar callback into panel tab listener).
 */
class PanelTabAdapter implements ButtonBarCallback {


  final PanelTabListener listener;
  
  
  PanelTabAdapter(PanelTabListener listener) {
    this.listener = listener;
  }
  
  
  @Override
  public void pressButton(int index) {
    // route to listener:
    switch (index) {
    case 0:
      listener.showNationTab();
      break;
    case 1:
      listener.showMessagesTab();
      break;
    case 2:
      listener.showUnitsTab();
      break;
    case 3:
      listener.showWorldTab();
      break;
    case 4:
      listener.showGoalsTab();
      break;
    default:
      // Any index outside 0 to 4 fails with an exception instead of being ignored.
      throw new RuntimeException("Index not implemented: " + index);
    }
  }
  
  
}
