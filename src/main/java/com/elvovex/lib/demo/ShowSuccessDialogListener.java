package com.elvovex.lib.demo;

import com.elvovex.lib.core.gui.toolkit.component.dialog.ContentListener;

/**
 * Listener that ignores both a selection and a cancel.
 */
class ShowSuccessDialogListener implements ContentListener {

  /**
   * The action reference is stored but never read here.
   */
  final ShowSuccessDialogAction action;
  
  ShowSuccessDialogListener(ShowSuccessDialogAction action) {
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
