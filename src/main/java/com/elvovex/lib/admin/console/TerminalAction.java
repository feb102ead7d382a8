/*
 * Button listener that resolves a BanEditorBase through the panel. It builds a terminal controller
 * over the connection's terminal session and shows it, so the panel needs a bound client first.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class TerminalAction extends ButtonAdapter2 {
  
  final AdminToolsPanel panel;

  TerminalAction(AdminToolsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    TerminalController controller = new TerminalController((BanEditorBase)panel.resolve(BanEditorBase.factory), panel.components.getConnection().getTerminalSession());
    controller.show();
  }

}
