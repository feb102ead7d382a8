/*
 * Slot 2 click handler built by ButtonPanel; forwards each click to the panel listener's
 * onSelectNext.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class UndoPreviousAction extends ButtonAdapter2 {

  final ButtonPanel panel;
  
  
  UndoPreviousAction(ButtonPanel owner) {
    this.panel = owner;
  }

  @Override
  public void onClick() {
    panel.listener.onSelectNext();
  }

}
