/*
 * Group listener for the success dialog. onSelect and update are both empty, so pressing Close
 * calls into nothing here.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.ui.select.SelectGroupListener;

class ShowSuccessDialogListener implements SelectGroupListener {

  final ShowSuccessDialogAction action;
  
  ShowSuccessDialogListener(ShowSuccessDialogAction action) {
    this.action = action;
  }

  @Override
  public void onSelect(int index) {
    // do-nothing
  }
  
  @Override
  public void update() {
    // do-nothing
  }
  
}
