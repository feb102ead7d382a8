/*
 * Dismiss button handler: it passes the command panel's current selection to the listener's
 * onDismiss, then calls the panel's onHelp.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/* package */ class DismissAction extends ButtonAdapter2 {
  final CommandPanel panel;
  final RelationActionListener listener;
  
  /* package */ DismissAction(final CommandPanel panel, RelationActionListener listener) {
    super();
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    listener.onDismiss(panel.selection);
    panel.onHelp();
  }
}
