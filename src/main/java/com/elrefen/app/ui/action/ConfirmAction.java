/*
 * Confirm button handler: it records the confirm icon with the tutorial, passes the command
 * panel's current selection to onConfirm, then calls the panel's onHelp.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/* package */ class ConfirmAction extends ButtonAdapter2 {
  final CommandPanel panel;
  final RelationActionListener listener;
  
  /* package */ ConfirmAction(final CommandPanel panel, RelationActionListener listener) {
    super();
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    Tutorials.register(ActionIcon.CONFIRM_ICON);
    listener.onConfirm(panel.selection);
    panel.onHelp();
  }
}
