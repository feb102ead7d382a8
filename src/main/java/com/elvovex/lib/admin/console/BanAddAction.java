/*
 * Button callback that opens the ban editor with the panel's current components.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.ui.widget2.ActionCallback;

class BanAddAction implements ActionCallback {
  
  final BannedIpsPanel panel;

  BanAddAction(BannedIpsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void run() {
    BanEditorDialogLauncher.show(new BanEntryListener(this), panel.components);
  }

}
