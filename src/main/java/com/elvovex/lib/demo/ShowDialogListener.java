/*
 * Selection listener for the first alert dialog. Both callbacks are empty, so selections and
 * updates are ignored.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.ui.select.SelectionListener;

class ShowDialogListener implements SelectionListener {

  final ShowDialogAction action;
  
  ShowDialogListener(ShowDialogAction action) {
    this.action = action;
  }

  @Override
  public void select(int index) {
    // do-nothing
  }
  
  @Override
  public void update() {
    // do-nothing
  }
  
}
