/*
 * Confirm button handler for the disband panel: registers the disband tutorial, closes the panel,
 * then passes the panel's target field to the listener's disband request.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DisbandConfirmAction extends ButtonAdapter2 {

  final DisbandPanel panel;
  final DisbandListener listener;

  DisbandConfirmAction(DisbandPanel panel, DisbandListener listener) {
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    Tutorials.register(ActionIcon.DISBAND_ACTION_TUTORIAL);
    panel.close();
    listener.onDisbandRequested(panel.target);
  }

}
