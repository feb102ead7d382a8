/*
 * Cancel button handler for the use powers panel: closes the panel, then reports the cancellation
 * without choosing any power.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class UsePowersCancelAction extends ButtonAdapter2 {

  final UsePowersPanel panel;
  final UsePowersListener listener;

  UsePowersCancelAction(UsePowersPanel panel, UsePowersListener listener) {
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    panel.close();
    listener.onCancel();
  }

}
