/*
 * Cancel button handler for the pillage panel: closes the panel, then reports the cancellation to
 * the listener.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class PillageCancelAction extends ButtonAdapter2 {

  final PillagePanel panel;
  final PillageListener listener;

  PillageCancelAction(PillagePanel panel, PillageListener listener) {
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    panel.close();
    listener.onCancel();
  }

}
