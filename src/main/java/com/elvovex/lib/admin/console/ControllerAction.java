/*
 * Button listener that opens the controller with the admin panel's current components.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ControllerAction extends ButtonAdapter2 {
  
  final AdminToolsPanel panel;

  ControllerAction(AdminToolsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    ControllerLauncher.open(panel.components);
  }

}
