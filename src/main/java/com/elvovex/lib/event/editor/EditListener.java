/*
 * Forwards a press of the pack info edit button to the RefreshCallback set on the owning
 * PackInfoView.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class EditListener implements ActionCallback {
  final PackInfoView owner;

  EditListener(PackInfoView owner) {
    this.owner = owner;
  }
  
  @Override
  public void run() {
    owner.listener.onRefresh();   
  }
  
}
