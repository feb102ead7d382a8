/*
 * Click handler for a fixed-icon slot 3 that forwards each click to the panel listener's
 * onAutoPlay.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SkipAllAction extends ButtonAdapter2 {
  
  final ButtonPanel panel;
  
  
  SkipAllAction(ButtonPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick() {
    panel.listener.onAutoPlay();
  }

}
