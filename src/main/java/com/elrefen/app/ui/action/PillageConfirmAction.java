/*
 * Confirm button handler for the pillage panel: closes the panel, then passes the panel's target
 * field to the listener's pillage request.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class PillageConfirmAction extends ButtonAdapter2 {

  final PillagePanel panel;
  final PillageListener listener;

  PillageConfirmAction(PillagePanel panel, PillageListener listener) {
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    panel.close();
    listener.onPillageRequested(panel.target);
  }

}
