/*
 * Click handler for the toggling slot 3 that forwards each click to the panel listener's
 * onAutoPlay.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AutoPlayAction extends ButtonAdapter2 {
  
  final ButtonPanel panel;
  
  
  AutoPlayAction(ButtonPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick() {
    panel.listener.onAutoPlay();
  }

}
