/*
 * Button listener that calls GuideController.launch; it does not use the panel.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class GuideAction extends ButtonAdapter2 {
  
  final AdminToolsPanel panel;

  GuideAction(AdminToolsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    GuideController.launch();
  }

}
