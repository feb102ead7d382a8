package com.elvovex.lib.demo;

import com.elvovex.lib.core.gui.toolkit.component.dialog.MessageListener;

/**
 * Listener that ignores both a selection and a cancel.
 */
class ShowDialogListener implements MessageListener {

  /**
   * The action reference is stored but never read here.
   */
  final ShowDialogAction action;
  
  ShowDialogListener(ShowDialogAction action) {
    this.action = action;
  }

  @Override
  public void onSelect(int index) {
    // do-nothing
  }
  
  @Override
  public void onCancel() {
    // do-nothing
  }
  
}
