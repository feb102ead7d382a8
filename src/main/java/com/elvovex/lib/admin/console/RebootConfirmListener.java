package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * Handles the reboot confirmation choice; index 0 runs the reboot command.
 */
class RebootConfirmListener implements SelectGroupListener {

  final ServerAdminPage panel;
  final TextEditor2 item;
  
  RebootConfirmListener(ServerAdminPage panel, TextEditor2 item) {
    this.panel = panel;
    this.item = item;
  }

  @Override
  public void update() {
  }
  
  @Override
  public void onSelect(int index) {
    // Any other index and update do nothing, so the server is left untouched.
    if (index == 0) {
      // create "rebooting..." text
      TextField rebootingText = TextField.create(Messages.translate("rebootingDOT[i18n]: rebooting..."));
  
      // execute command
      panel.server.reboot(new RebootProgressListener(this, rebootingText), item.getText());
    }
  }

}
